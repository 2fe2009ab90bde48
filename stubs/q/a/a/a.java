package q.a.a;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The app's embedded HTTP server base under its renamed name (q.a.a.a), a thin layer over the served
 * org.nanohttpd NanoHTTPD 2.3.1, which does the socket, request-parsing and response-writing work.
 * It exposes, under the short names the app calls, the server socket (c), the server thread (e), the
 * connection runner (f), the start call (h), the serve hook (g), the response factories (d, e),
 * the quiet close (f), the MIME table (l) with its loader (c) and the logger (k_3).
 */
public abstract class a extends NanoHTTPD {

    public static final Logger k_3 = Logger.getLogger(a.class.getName());

    /** MIME types by file extension; filled by the caller through c(map, resource). */
    public static Map<String, String> l;

    public volatile ServerSocket c;
    public volatile Thread e;
    public final g f = new g();

    public a(int port) {
        super(port);
        setAsyncRunner(f);
        // keep the listening socket so callers can read its port and state
        setServerSocketFactory(() -> c = new ServerSocket());
    }

    /** Answers one request. */
    public abstract o_2 g(m session);

    /** Starts listening (daemon thread); returns once the socket is bound. */
    public void h() throws IOException {
        start();
    }

    @Override
    public Response serve(IHTTPSession session) {
        return g(new l_2(session));
    }

    @Override
    protected ServerRunnable createServerRunnable(int timeout) {
        return new ServerRunnable(timeout) {
            @Override
            public void run() {
                e = Thread.currentThread();
                super.run();
            }
        };
    }

    @Override
    protected ClientHandler createClientHandler(Socket socket, InputStream in) {
        return new c(in, socket);
    }

    /** Fixed-length response over a stream. */
    public static o_2 d(o_2.d status, String mimeType, InputStream data, long length) {
        return new o_2(status, mimeType, data, length);
    }

    /** Fixed-length response with a text body. */
    public static o_2 e(o_2.d status, String mimeType, String text) {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        return d(status, mimeType, new ByteArrayInputStream(bytes), bytes.length);
    }

    /** Closes a stream or socket, logging a failure. */
    public static void f(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException ex) {
                k_3.log(Level.SEVERE, "Could not close", ex);
            }
        }
    }

    /** Adds every properties file of that name on the class path (the nanohttpd jar holds them). */
    public static void c(Map<String, String> map, String resourceName) {
        try {
            Enumeration<URL> resources = NanoHTTPD.class.getClassLoader().getResources(resourceName);
            while (resources.hasMoreElements()) {
                Properties properties = new Properties();
                try (InputStream stream = resources.nextElement().openStream()) {
                    properties.load(stream);
                } catch (IOException ex) {
                    k_3.log(Level.SEVERE, "could not load mimetypes from " + resourceName, ex);
                }
                for (String key : properties.stringPropertyNames()) {
                    map.put(key, properties.getProperty(key));
                }
            }
        } catch (IOException ex) {
            k_3.log(Level.INFO, "no mime types available at " + resourceName);
        }
    }

    /** A request as the app sees it. */
    public interface m {
    }

    /** A parsed request: its decoded uri (f) and its headers with lower-case names (i). */
    public static final class l_2 implements m {
        public final String f;
        public final Map<String, String> i;

        l_2(IHTTPSession session) {
            this.f = session.getUri();
            this.i = session.getHeaders();
        }
    }

    /** A response; headers put into j are sent with it. */
    public static class o_2 extends Response {
        public final Map<String, String> j = new HashMap<>();

        protected o_2(d status, String mimeType, InputStream data, long length) {
            super(status, mimeType, data, length);
        }

        @Override
        protected void send(OutputStream out) {
            for (Map.Entry<String, String> header : j.entrySet()) {
                addHeader(header.getKey(), header.getValue());
            }
            super.send(out);
        }

        /** The statuses the app answers with. */
        public enum d implements Response.IStatus {
            OK(Response.Status.OK),
            PARTIAL_CONTENT(Response.Status.PARTIAL_CONTENT),
            NOT_MODIFIED(Response.Status.NOT_MODIFIED),
            RANGE_NOT_SATISFIABLE(Response.Status.RANGE_NOT_SATISFIABLE),
            FORBIDDEN(Response.Status.FORBIDDEN),
            NOT_FOUND(Response.Status.NOT_FOUND);

            private final Response.Status status;

            d(Response.Status status) {
                this.status = status;
            }

            @Override
            public String getDescription() {
                return status.getDescription();
            }

            @Override
            public int getRequestStatus() {
                return status.getRequestStatus();
            }
        }
    }

    /** One open connection: its input stream (f) and socket (g). */
    public class c extends ClientHandler {
        public final InputStream f;
        public final Socket g;

        c(InputStream in, Socket socket) {
            super(in, socket);
            this.f = in;
            this.g = socket;
        }
    }

    /** Runs each connection on its own thread and keeps the open ones in b. */
    public static class g extends DefaultAsyncRunner {
        public final List<c> b = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void exec(ClientHandler handler) {
            b.add((c) handler);
            super.exec(handler);
        }

        @Override
        public void closed(ClientHandler handler) {
            b.remove(handler);
            super.closed(handler);
        }
    }
}
