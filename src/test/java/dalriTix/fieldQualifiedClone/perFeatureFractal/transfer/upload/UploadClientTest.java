/*
 * Runs UploadClient and its parts against a local UploadServer that is made for each test and
 * closed after it. Each upload sends a five-byte text file from the cache directory with one form
 * field. The shared listener appends each success result or error code to outcome, which the tests
 * wait on with idleUntil. The tests cover the multipart body, ProgressBar progress, the
 * synchronous call, a body written twice, a failing pre-processor, an upload before init and
 * cancellation.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.UploadListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ProgressBarTarget;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader.ProgressRequestBody;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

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

  /**
   * The Robolectric application, used for the cache directory and for each client configuration.
   */
  private final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * One form field, user=7, which the multipart body is expected to carry.
   */
  private final Map<String, String> fields = Collections.singletonMap("user", "7");
  /** Each answer the listener got: the result, or the error code. */
  private final List<Object> outcome = new CopyOnWriteArrayList<>();
  private final UploadListener listener = new UploadListener() {
    @Override
    public void onSuccess(UploadRequest request, Object result) {
      outcome.add(result);
    }

    @Override
    public void onError(UploadRequest request, int errorCode, String reason) {
      outcome.add(errorCode);
    }
  };
  private UploadServer server;
  private File file;

  @Before
  public void setUp() throws Exception {
    // A new server and a freshly written file for each test, so that one test's requests are not
    // read by the next.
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
    // The client is a singleton, so each test initializes it here with a one-thread pool.
    client.init(new CrashConfigBuilder(ctx).setThreadPoolSize(1).build());
    ProgressBar bar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);

    client.upload(new ProgressBarTarget(bar), fields, "job-1", file.getPath(), "text/plain",
        server.url(), listener, null);

    // The raw request text: the field, then a file part with its file name, Content-Type,
    // Content-Length 5 and the bytes hello, with each line ended by CRLF.
    String request = server.next();
    assertTrue(request, request.contains("name=\"user\"") && request.contains(
        "filename=\"note.txt\"\r\nContent-Type: text/plain\r\nContent-Length: 5\r\n\r\nhello\r\n"));
    // The listener answers after the request, so the test waits for outcome before checking; the
    // server's answer parses to ok.
    UploadServer.idleUntil(() -> !outcome.isEmpty());
    assertEquals("[ok]", outcome.toString());
    // The bar's progress reaches 100 once all five bytes are sent, and no task is left counted
    // after the answer.
    assertEquals(100, bar.getProgress());
    assertEquals(0, client.countByTagPrefix(null));

    // uploadSync returns the parsed answer itself and needs no listener.
    assertEquals("ok", client.uploadSync(fields, "job-2", file.getPath(), "text/plain", server.url()));
  }

  @Test
  public void uploadWithoutAMimeTypeIsSent() throws Exception {
    UploadClient client = UploadClient.getInstance();
    client.init(new CrashConfigBuilder(ctx).setThreadPoolSize(1).build());

    // With a null mime type, the file part is still sent, with no Content-Type line before its
    // Content-Length.
    assertEquals("ok", client.uploadSync(fields, "job-6", file.getPath(), null, server.url()));
    assertTrue(server.next().contains("filename=\"note.txt\"\r\nContent-Length: 5\r\n\r\nhello\r\n"));
  }

  @Test
  public void aRetriedBodyIsWrittenToTheNewSink() throws Exception {
    // Wraps a five-byte body with a progress callback that ignores its values.
    ProgressRequestBody body = new ProgressRequestBody(
        RequestBody.create(MediaType.parse("text/plain"), "hello"), (current, total) -> { });
    Buffer first = new Buffer();
    Buffer second = new Buffer();

    body.writeTo(first);
    // A second write to a new sink, as a retried request makes, gives that sink the full body too.
    body.writeTo(second);

    assertEquals("hello", first.readUtf8());
    assertEquals("hello", second.readUtf8());
  }

  @Test
  public void aFailingPreProcessorEndsTheUploadWithAnError() throws Exception {
    UploadClient client = UploadClient.getInstance();
    client.init(new CrashConfigBuilder(ctx).setThreadPoolSize(1).build());
    // The pre-processor receives the file path before sending; this one throws, and the client
    // answers with unknownError and leaves no task counted.
    RequestOptions options = new RequestOptionsBuilder().setPreProcessor(path -> {
      throw new IllegalStateException("cannot read " + path);
    }).build();

    client.upload(fields, "job-4", file.getPath(), "text/plain", server.url(), listener, options);

    UploadServer.idleUntil(() -> !outcome.isEmpty());
    assertEquals("[" + ErrorCodes.unknownError + "]", outcome.toString());
    assertEquals(0, client.countByTagPrefix(null));
  }

  @Test
  public void uploadBeforeInitAnswersWithAnError() throws Exception {
    // Reads the private static singleton by reflection so it can be cleared for the test and put
    // back in finally, even if an assertion fails.
    Field instance = UploadClient.class.getDeclaredField("instance");
    instance.setAccessible(true);
    Object initialized = instance.get(null);
    instance.set(null, null); // a fresh process: nothing has called init yet
    try {
      UploadClient.getInstance().upload(fields, "job-5", file.getPath(), "text/plain", server.url(),
          listener, null);

      UploadServer.idleUntil(() -> !outcome.isEmpty());
      // Without init, the upload answers unknownError through the listener instead of throwing.
      assertEquals("[" + ErrorCodes.unknownError + "]", outcome.toString());
    } finally {
      instance.set(null, initialized);
    }
  }

  @Test
  public void cancelAllEndsARunningUploadWithTheCancelledCode() throws Exception {
    // The server holds the request unanswered, so the upload is still in flight when cancelAll
    // runs.
    server.hold();
    UploadTaskManager manager =
        new UploadTaskManager(new CrashConfigBuilder(ctx).setThreadPoolSize(1).build());
    UploadRequest request = new UploadRequest(fields, "job-3", file.getPath(), "text/plain",
        server.url(), listener, null, null);
    // The task is built by hand, with a Handler on the main looper, and enqueued on a manager of
    // its own.
    manager.enqueue(new UploadTask(manager, request, null, new Handler(Looper.getMainLooper())));
    // Waiting for the request to arrive makes cancellation meet a running upload, not a queued
    // one.
    server.next();

    manager.cancelAll();

    UploadServer.idleUntil(() -> !outcome.isEmpty());
    // The cancelled upload answers once, with the cancelled code.
    assertEquals("[" + ErrorCodes.cancelled + "]", outcome.toString());
  }
}
