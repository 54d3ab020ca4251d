/*
 * Checks the install record that InstallManager keeps both in install_prefs and in INIF.txt, under
 * the package's folder on external storage. Clearing the preferences makes the next
 * loadInstallInfo count a reinstall, and raising the installed versionCode makes it count an
 * upgrade; each load rewrites the file.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import appbase.bridge.core.BridgeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import testsupport.Game;

/** The install file counts the first install, reinstalls and upgrades. */
@RunWith(RobolectricTestRunner.class)
public class InstallManagerTest {

  @Test
  public void firstStartReinstallAndUpgradeAreCounted() throws Exception {
    // Marked as mounted before start, because the file is read from external storage straight
    // after.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    BridgeActivity activity = Game.start();
    File file = new File(Environment.getExternalStorageDirectory(),
        activity.getPackageName() + "/INIF.txt");
    String first = Files.readString(file.toPath());
    // The file holds five comma-separated fields marked &&, ##, %%, $$ and **. A fresh start shows
    // ##0 and %%0 with **1, and the last becomes **2 once versionCode is 2.
    assertTrue(first, first.matches("&&[^,]+,##0,%%0,\\$\\$[^,]+,\\*\\*1"));
    assertEquals("0", InstallManager.getInstallInfo().getReInstallCount());

    // Wiping the preferences while the file stays is read as a reinstall: the count goes to 1,
    // both in the load and in the ## field.
    activity.getSharedPreferences("install_prefs", Context.MODE_PRIVATE).edit().clear().commit();
    assertEquals("1", InstallManager.loadInstallInfo().getReInstallCount());
    assertTrue(Files.readString(file.toPath()).contains(",##1,%%0,"));

    PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
    info.versionCode = 2;
    // With versionCode 2 installed, the next load counts one upgrade and keeps the reinstall count
    // at 1.
    shadowOf(activity.getPackageManager()).installPackage(info);
    InstallInfo upgraded = InstallManager.loadInstallInfo();
    assertEquals("1", upgraded.getUpgradeCount());
    assertTrue(Files.readString(file.toPath()).matches("&&[^,]+,##1,%%1,\\$\\$[^,]+,\\*\\*2"));
  }
}
