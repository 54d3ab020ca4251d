/*
 * Checks that DeviceIdUtil hands out one id of 32 lowercase hex digits and keeps it in the
 * openudid preference and in a file under coOveOpti.subDirectory, written as the id, "*" and
 * tagAs.encode over a fixed prefix plus the id. Deleting the file gets it rewritten with the same
 * id. A file whose check matches sets the id. A file whose check does not match is ignored and
 * overwritten.
 */
package sdk.platform.core.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import testsupport.Game;

/** The device id kept in the game's folder on external storage and in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdUtilTest {

  private Activity activity;
  private File file;

  @Before
  public void startGame() {
    // Every test reads the file from the external storage directory, so storage is reported as
    // mounted before the game starts.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    activity = Game.start();
    tagAs.config.put("udIdPath", "");
    file = new File(Environment.getExternalStorageDirectory(),
        coOveOpti.subDirectory + "/temp.txt");
  }

  private String saved() throws Exception {
    return new String(Files.readAllBytes(file.toPath()));
  }

  private static String signed(String id) {
    // This is the form the tests expect on disk: for id abc it is "abc*" followed by tagAs.encode
    // of the fixed prefix joined to "abc".
    return id + "*" + tagAs.encode("%^&$^#34" + id);
  }

  private String pref() {
    return activity.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE)
        .getString("openudid", null);
  }

  @Test
  public void theIdStaysTheSameAcrossCallsAndAfterTheFileIsGone() throws Exception {
    String id = DeviceIdUtil.getDeviceId();

    // Passing the id as the message shows the value whenever it is not 32 lowercase hex digits.
    assertTrue(id, id.matches("[0-9a-f]{32}"));
    assertEquals(id, DeviceIdUtil.getDeviceId(activity));
    assertEquals(signed(id), saved());
    assertEquals(id, pref());

    // The delete has to succeed, so the next call cannot read the old file and must write it
    // again.
    assertTrue(file.delete());
    assertEquals(id, DeviceIdUtil.getDeviceId());
    assertEquals(signed(id), saved());
  }

  @Test
  public void aSignedFileWinsAndATamperedOneFallsBackToThePreferences() throws Exception {
    String id = DeviceIdUtil.getDeviceId();

    // This file carries a valid check, so its id replaces the one already handed out.
    write(signed("abc"));
    assertEquals("abc", DeviceIdUtil.getDeviceId(activity));

    // The check here is encoded without the fixed prefix, so it does not match and the file is
    // rejected.
    write("abc*" + tagAs.encode("abc"));
    assertEquals(id, DeviceIdUtil.getDeviceId(activity));
    // The rejected file is overwritten with the first id in its signed form.
    assertEquals(signed(id), saved());
  }

  private void write(String content) throws Exception {
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(content.getBytes());
    }
  }
}
