/*
 * Robolectric tests check the generated resource IDs against the loaded Resources: manifest
 * attributes point at the expected IDs, every R field maps to its entry name and back, and sample
 * values, images, raw files and the splash theme load.
 */
package com.zensanex.ontiv;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void startsFromManifest() {
    var info = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdResolvesToItsNameAndBack() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getFields()) {
        // Fields are static, so getInt(null) reads each ID without an instance.
        var name = res.getResourceEntryName(field.getInt(null));
        // Dotted resource names become underscores in R fields, so Theme.App.SplashScreen matches
        // Theme_App_SplashScreen.
        assertEquals(field.getName(), name.replace('.', '_'));
        assertEquals(field.getInt(null), res.getIdentifier(name, type.getSimpleName(), "com.zensanex.ontiv"));
      }
    }
  }

  @Test
  public void valuesAndAssetsLoad() throws Exception {
    assertEquals("ontiv", res.getString(R.string.app_name));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    for (var type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (var field : type.getFields()) {
        // decodeResource returns null for non-bitmap drawables, so getWidth then throws and fails
        // the test.
        assertEquals(1, BitmapFactory.decodeResource(res, field.getInt(null)).getWidth());
      }
    }
    for (var field : R.raw.class.getFields()) {
      // Opening and closing only proves each raw file exists.
      res.openRawResource(field.getInt(null)).close();
    }
    var theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var values = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    // getColor falls back to 0 if the theme lacks colorPrimary, failing the assertion.
    assertEquals(0xff023c69, values.getColor(0, 0));
  }
}
