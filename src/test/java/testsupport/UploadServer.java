package testsupport;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The upload server on 127.0.0.1: keeps each request as "METHOD Content-Type\n" plus its body
 * (bytes as ISO-8859-1) and answers "ok" with {@link #status}; after {@link #hold()} it answers
 * only when closed.
 */
public final class UploadServer implements AutoCloseable {

  public volatile int status = 200;
  private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
  private final HttpServer server;
  private volatile CountDownLatch held;

  public UploadServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
  }

  public void hold() {
    held = new CountDownLatch(1);
  }

  /** The next request the server got (waits for it). */
  public String next() throws InterruptedException {
    String request = requests.poll(60, TimeUnit.SECONDS);
    assertTrue("no upload reached the server", request != null);
    return request;
  }

  private void handle(HttpExchange exchange) throws IOException {
    byte[] body = exchange.getRequestBody().readAllBytes();
    requests.add(exchange.getRequestMethod() + " "
        + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + new String(body, ISO_8859_1));
    try {
      if (held != null) {
        held.await(60, TimeUnit.SECONDS);
      }
      byte[] answer = "ok".getBytes(ISO_8859_1);
      exchange.sendResponseHeaders(status, answer.length);
      exchange.getResponseBody().write(answer);
    } catch (InterruptedException | IOException e) {
      // the client went away
    } finally {
      exchange.close();
    }
  }

  @Override
  public void close() {
    if (held != null) {
      held.countDown();
    }
    server.stop(0);
  }

  /** Runs the main looper's queue until the condition holds (at most 60 s). */
  public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 60_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }
}
