/*
 * Exercises CrashLogService, BinderDeathHandler and CrashUploader against an UploadServer on the
 * loopback address. server.next returns the text of a request the server received, and
 * UploadServer.idleUntil waits for a condition while the upload runs on its own thread. Logs and
 * zips are kept under the external storage directory plus coOveOpti.subDirectory, so storage is
 * marked mounted first and tagAs.config's uploadUrl is pointed at the server before any upload.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import testsupport.Game;
import testsupport.UploadServer;

/** The crash watchdog and the crash upload, against an upload server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {

  private UploadServer server;

  @Before
  public void setUp() throws Exception {
    // Mounted is needed because root() and the crash files lie under external storage.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    server = new UploadServer();
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void watchdogKeepsTheCrashFromTheLogAndItsUploadIsMarkedDone() throws Exception {
    CrashLogService service = Robolectric.buildService(CrashLogService.class).create().get();
    tagAs.config.put("uploadUrl", server.url());
    // A fresh Binder is registered through the service's stub interface, and it is this binder's
    // death that the handler reacts to.
    CrashListenerStub.asInterface(service.onBind(new Intent("x"))).registerListener(new Binder());

    new BinderDeathHandler(service).binderDied(); // the game's token binder died

    String request = server.next();
    // The upload is named log.zip and contains a native crash log the service kept.
    assertTrue(request, request.contains("filename=\"log.zip\"")
        && request.contains("crash-native-"));
    UploadServer.idleUntil(CrashUploader::isUploaded);
    // By this point subDirectory holds "/" followed by the package name.
    assertEquals("/" + service.getPackageName(), coOveOpti.subDirectory);
  }

  @Test
  public void startPostsTheZippedLogsAsMultipartAndKeepsACopy() throws Exception {
    Activity activity = startGame();
    File log = crashLog();

    // The second argument is passed as null.
    CrashUploader.start(activity, null);

    String request = server.next();
    assertTrue(request, request.startsWith("POST multipart/form-data; boundary="));
    // Each form field is checked by assertPart; only the presence of udid is checked, not its
    // value.
    assertPart(request, "name", "log.zip");
    assertPart(request, "pack", activity.getPackageName());
    assertPart(request, "version", "1.0");
    assertTrue(request.contains("name=\"udid\""));
    // The file part is a zip, and the log's name shows in the request because zip entry names are
    // stored in plain bytes.
    assertTrue(request.contains("Content-Disposition: form-data; name=\"file\"; filename=\"log.zip\"\r\n"
        + "Content-Type: application/zip") && request.contains(log.getName()));
    UploadServer.idleUntil(CrashUploader::isUploaded);
    // After a successful upload the crash log is removed, the zip stays under zip/, and one file
    // is left in upload/.
    assertFalse(log.exists());
    assertTrue(new File(root(), "zip/log.zip").exists());
    assertEquals(1, new File(root(), "upload").list().length);
  }

  @Test
  public void errorAnswerLeavesItNotDoneAndTheNextStartSendsTheZipAgain() throws Exception {
    Activity activity = startGame();
    crashLog();
    // With a 500 answer the upload fails; the test waits for the log entry under that tag.
    server.status = 500;

    CrashUploader.start(activity, null);
    server.next();
    UploadServer.idleUntil(() -> ShadowLog.getLogsForTag("测试").stream()
        .anyMatch(entry -> "传输失败".equals(entry.msg)));
    assertFalse(CrashUploader.isUploaded());
    // A failed upload creates no upload folder and leaves the crash log in place.
    assertFalse(new File(root(), "upload").exists());

    server.status = 200;
    CrashUploader.start(activity, null);
    // The next start sends the same log again, since it was not removed.
    assertTrue(server.next().contains("crash-native-1.log"));
    UploadServer.idleUntil(CrashUploader::isUploaded);
  }

  /** Starts the game and lets the upload thread of its start finish (nothing to send yet). */
  private Activity startGame() throws InterruptedException {
    Activity activity = Game.start();
    // Game.start launches a CrashUploadThread; it is joined for up to 60 s, so that run finishes
    // before the test writes a log and points uploadUrl at the server.
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread instanceof CrashUploadThread) {
        thread.join(60_000);
      }
    }
    tagAs.config.put("uploadUrl", server.url());
    return activity;
  }

  private static File root() {
    return new File(Environment.getExternalStorageDirectory(), coOveOpti.subDirectory);
  }

  private static File crashLog() throws Exception {
    File log = new File(root(), "crash/crash-native-1.log");
    log.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(log)) {
      out.write("F libc: Fatal signal 11".getBytes());
    }
    return log;
  }

  private static void assertPart(String request, String name, String value) {
    // (?s) lets . match line breaks. The pattern expects the name header line, any further header
    // lines, a blank line, then exactly the quoted value and CRLF; for example: name="version",
    // CRLF, CRLF, 1.0, CRLF.
    assertTrue(name, request.matches("(?s).*name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n"
        + java.util.regex.Pattern.quote(value) + "\r\n.*"));
  }
}
