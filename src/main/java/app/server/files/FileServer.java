package app.server.files;

import app.common.platform.support.util.Helpers;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class FileServer extends NanoHTTPD {

  /**
   * Overwritten by every constructor call, so it points at the latest server whether or not that
   * server was started.
   */
  public static FileServer instance;
  public static final FileServer.Companion Companion = new FileServer.Companion(null);
  /**
   * getSimpleName of the nested class yields "Companion".
   */
  public static final String TAG = Companion.getClass().getSimpleName();

  // Wi-Fi address of this device as text, or an empty string when it cannot be read
  public final String getIpAddress() {
    try {
      WifiManager wm = (WifiManager) Helpers.application().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      WifiInfo info;
      int ipAddress;
      if (wm != null && (info = wm.getConnectionInfo()) != null) {
        ipAddress = info.getIpAddress();
      } else {
        // With no Wi-Fi manager or connection info the address is 0, which formats as 0.0.0.0. The
        // empty string comes only from an exception.
        ipAddress = 0;
      }
      String ip = Formatter.formatIpAddress(ipAddress);
      Intrinsics.checkExpressionValueIsNotNull(ip, "Formatter.formatIpAddres…tionInfo?.ipAddress ?: 0)");
      return ip;
    } catch (Exception e) {
      return "";
    }
  }

  // Turns a path under external storage into a URL served by this server
  public final String pathToUrl(String path) {
    File storageDir = Environment.getExternalStorageDirectory();
    Intrinsics.checkExpressionValueIsNotNull(storageDir, "Environment.getExternalStorageDirectory()");
    String root = storageDir.getAbsolutePath();
    if (path != null) {
      Intrinsics.checkExpressionValueIsNotNull(root, "root");
      return StringsKt.replace(path, root, "http://" + this.getIpAddress() + ":" + this.getListeningPort(), false);
    }
    // A null path gives an empty string, not a URL.
    return "";
  }

  public final Response newResponse(Response.Status status, String mimeType, String text) {
    Response res = newFixedLengthResponse(status, mimeType, text);
    // Used for the short text replies (416, 304, 403), so clients still learn that byte ranges are
    // accepted.
    res.addHeader("Accept-Ranges", "bytes");
    Intrinsics.checkExpressionValueIsNotNull(res, "res");
    return res;
  }

  // Serves a directory listing or the requested file under external storage,
  // honouring Range and If-None-Match headers
  @Override
  public Response serve(IHTTPSession session) {
    Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
    Thread thread = Thread.currentThread();
    Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
    thread.getName();
    File root = Environment.getExternalStorageDirectory();
    String uri = session.getUri();
    Intrinsics.checkExpressionValueIsNotNull(root, "root");
    // The URI is appended as is: /Movies/a.mp4 becomes root/Movies/a.mp4, and isWithin rejects
    // anything that resolves outside the root.
    File file = new File(root.getAbsolutePath() + uri);
    Response response;
    // Missing files and paths that escape the root through .. or a symlink get the same 404.
    if (file.exists() && isWithin(root, file)) {
      boolean directory = file.isDirectory();
      Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
      if (directory) {
        File[] files = file.listFiles();
        StringBuilder html = new StringBuilder("<html><body><h1>List Of All Files</h1>");
        // listFiles returns null for an unreadable directory, which gives an empty listing with
        // status 200.
        if (files != null) {
          for (File child : files) {
            Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
            StringsKt.removeSuffix(uri, "/");
            Intrinsics.checkExpressionValueIsNotNull(child, "file");
            child.getName();
            // Links are absolute: the request path without its trailing slash, then "/" and the
            // child name. So /Movies/ and /Movies both link to /Movies/a.mp4, and / links to
            // /a.mp4. Names are HTML-escaped.
            html.append("<a href='").append(TextUtils.htmlEncode(String.valueOf(StringsKt.removeSuffix(uri, "/")))).append("/");
            html.append(TextUtils.htmlEncode(child.getName())).append("'>")
                .append(TextUtils.htmlEncode(child.getName())).append("</a><br>");
          }
        }
        response = newFixedLengthResponse(Response.Status.OK, "text/html", html.append("</body></html>").toString());
        Intrinsics.checkExpressionValueIsNotNull(response, "newFixedLengthResponse(html.toString())");
      } else {
        Map<String, String> headers = session.getHeaders();
        Intrinsics.checkExpressionValueIsNotNull(headers, "session.headers");
        // MIME type from the file extension; one server thread loads the type tables on first use
        // while the others wait for it
        String mime;
        synchronized (FileServer.class) {
          mime = getMimeTypeForFile(uri);
        }
        try {
          // The tag is the hex hash of path, modification time and length together, so touching or
          // resizing the file normally changes it.
          String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified()
              + file.length()).hashCode());
          // Parse "bytes=start-end"; a bad start means 0, a bad or missing end means -1
          long startFrom = 0L;
          long endAt = -1L;
          String range = headers.get("range");
          if (range != null && StringsKt.startsWith(range, "bytes=", false)) {
            range = range.substring(6);
            Intrinsics.checkExpressionValueIsNotNull(range, "(this as java.lang.String).substring(startIndex)");
            int minus = StringsKt.indexOf(range, '-', 0, false);
            // minus > 0 needs a digit before the dash, so bytes=-500 keeps start 0 and end -1. In
            // bytes=100- the start is set first, then the empty end fails to parse and stays -1.
            if (minus > 0) {
              try {
                String start = range.substring(0, minus);
                Intrinsics.checkExpressionValueIsNotNull(start, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                startFrom = Long.parseLong(start);
                String end = range.substring(minus + 1);
                Intrinsics.checkExpressionValueIsNotNull(end, "(this as java.lang.String).substring(startIndex)");
                endAt = Long.parseLong(end);
              } catch (NumberFormatException ignored) {
              }
            }
          }
          long fileLen = file.length();
          // Any Range header enters here, even one without the bytes= prefix, which then serves
          // the whole file as 206. If-None-Match is checked only when no Range header is present.
          if (range != null && startFrom >= 0L) {
            // A start at or past the end, such as 1000 on a 1000-byte file, gets 416 with
            // Content-Range bytes 0-0/1000.
            if (startFrom >= fileLen) {
              Response res = newResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
              res.addHeader("Content-Range", "bytes 0-0/" + fileLen);
              res.addHeader("ETag", etag);
              return res;
            }
            // Open or oversized ends are clamped to the last byte. For 1000 bytes, bytes=200- and
            // bytes=200-5000 both end at 999, giving a length of 800, while bytes=200-499 gives
            // 300.
            if (endAt < 0L || endAt >= fileLen) {
              endAt = fileLen - 1L;
            }
            long newLen = endAt - startFrom + 1L;
            // An end before the start, such as bytes=500-100, gives a zero-length body.
            if (newLen < 0L) {
              newLen = 0L;
            }
            // The stream reports newLen as available and skip positions it at the start, so the
            // response sends newLen bytes from there.
            FileInputStream stream = new SizedFileInputStream(newLen, file, file);
            stream.skip(startFrom);
            Intrinsics.checkExpressionValueIsNotNull(mime, "mime");
            Response res = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, stream, newLen);
            res.addHeader("Accept-Ranges", "bytes");
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            res.addHeader("Content-Length", "" + newLen);
            res.addHeader("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + fileLen);
            res.addHeader("ETag", etag);
            Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
            response = res;
          } else if (Intrinsics.areEqual(etag, headers.get("if-none-match"))) {
            Intrinsics.checkExpressionValueIsNotNull(mime, "mime");
            response = newResponse(Response.Status.NOT_MODIFIED, mime, "");
            Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
          } else {
            FileInputStream stream = new FileInputStream(file);
            Intrinsics.checkExpressionValueIsNotNull(mime, "mime");
            // On a freshly opened stream, available() is the whole file length.
            Response res = newFixedLengthResponse(Response.Status.OK, mime, stream, stream.available());
            res.addHeader("Accept-Ranges", "bytes");
            Intrinsics.checkExpressionValueIsNotNull(res, "res");
            res.addHeader("Content-Length", "" + fileLen);
            res.addHeader("ETag", etag);
            Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
            return res;
          }
        } catch (IOException e) {
          // A failure to open or skip the file, such as missing read permission, becomes a 403
          // text reply.
          response = newResponse(Response.Status.FORBIDDEN, "text/plain", "Forbidden: Reading file failed");
        }
      }
    } else {
      response = newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html", "<http><body><h1>Not found</h1></body></body>");
      Intrinsics.checkExpressionValueIsNotNull(response, "newFixedLengthResponse(http.toString())");
    }

    return response;
  }

  /**
   * Canonical paths resolve .. and symlinks. The separator-terminated prefix stops a sibling like
   * /mnt/ext2 from passing as inside /mnt/ext, and a failure to resolve counts as outside.
   */
  private static boolean isWithin(File base, File file) {
    try {
      String basePath = base.getCanonicalPath();
      String path = file.getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return path.equals(basePath) || path.startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }

  public FileServer(int port) {
    // super(port) only records the port; NanoHTTPD opens the socket when start() is called.
    super(port);
    instance = this;
    Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
    this.getIpAddress();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
