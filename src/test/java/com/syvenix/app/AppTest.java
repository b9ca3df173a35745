/*
 * Robolectric tests of the app's resources and its one activity: the package launch intent
 * resolves to MainActivity, which carries the themed window background and the app title; every
 * generated R id maps back to its own name and loads by its type; an id just below a valid one is
 * rejected.
 */
package com.syvenix.app;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void startsMainActivity() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage("com.syvenix.app").getComponent());
    TypedValue background = new TypedValue();
    // Passing false leaves the reference unresolved, so data holds the color resource id rather
    // than the color value.
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, false);
    assertEquals(R.color.activityBackground, background.data);
    assertEquals(activity.getString(R.string.app_name), activity.getTitle());
  }

  @Test
  public void eachIdReadsBackItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String name = type.getSimpleName();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Replacing dots maps the package and any dotted resource name onto R's underscored field
        // names.
        assertEquals("com_syvenix_app:" + name + "/" + field.getName(), res.getResourceName(id).replace('.', '_'));
        switch (name) {
          case "drawable", "mipmap" -> assertNotNull(res.getDrawable(id, null));
          case "raw" -> res.openRawResource(id).close();
          case "style" -> res.newTheme().applyStyle(id, true);
          default -> res.getValue(id, new TypedValue(), true);
        }
        count++;
      }
    }
    // Fixes the total id count, so adding or removing a resource means updating this number.
    assertEquals(39, count);
  }

  @Test(expected = Resources.NotFoundException.class)
  public void idOutsideRIsNotFound() {
    res.getString(R.string.app_name - 1);
  }
}
