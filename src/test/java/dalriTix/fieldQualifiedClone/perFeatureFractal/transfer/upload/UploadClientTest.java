package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.UploadListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ProgressBarTarget;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.UploadServer;

/** The upload client against an upload server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class UploadClientTest {

  private final Context ctx = RuntimeEnvironment.getApplication();
  private final Map<String, String> fields = Collections.singletonMap("user", "7");
  private final Object[] outcome = new Object[1];
  private final UploadListener listener = new UploadListener() {
    @Override
    public void onSuccess(UploadRequest request, Object result) {
      outcome[0] = result;
    }

    @Override
    public void onError(UploadRequest request, int errorCode, String reason) {
      outcome[0] = errorCode;
    }
  };
  private UploadServer server;
  private File file;

  @Before
  public void setUp() throws Exception {
    server = new UploadServer();
    file = new File(ctx.getCacheDir(), "note.txt");
    Files.write(file.toPath(), "hello".getBytes());
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void uploadSendsFileAndFieldsShowsProgressAndAnswersWithTheParsedValue() throws Exception {
    UploadClient client = UploadClient.getInstance();
    client.init(new CrashConfigBuilder(ctx).setThreadPoolSize(1).build());
    ProgressBar bar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);

    client.upload(new ProgressBarTarget(bar), fields, "job-1", file.getPath(), "text/plain",
        server.url(), listener, null);

    String request = server.next();
    assertTrue(request, request.contains("name=\"user\"") && request.contains(
        "filename=\"note.txt\"\r\nContent-Type: text/plain\r\nContent-Length: 5\r\n\r\nhello\r\n"));
    UploadServer.idleUntil(() -> outcome[0] != null);
    assertEquals("ok", outcome[0]);
    assertEquals(100, bar.getProgress());
    assertEquals(0, client.countByTagPrefix(null));

    assertEquals("ok", client.uploadSync(fields, "job-2", file.getPath(), "text/plain", server.url()));
  }

  @Test
  public void cancelAllEndsARunningUploadWithTheCancelledCode() throws Exception {
    server.hold();
    UploadTaskManager manager =
        new UploadTaskManager(new CrashConfigBuilder(ctx).setThreadPoolSize(1).build());
    UploadRequest request = new UploadRequest(fields, "job-3", file.getPath(), "text/plain",
        server.url(), listener, null, null);
    manager.enqueue(new UploadTask(manager, request, null, new Handler(Looper.getMainLooper())));
    server.next();

    manager.cancelAll();

    UploadServer.idleUntil(() -> outcome[0] != null);
    assertEquals(ErrorCodes.cancelled, outcome[0]);
  }
}
