/*
 * Watches a WebView's requests for video resources and records visited pages in history. Each
 * intercepted request goes to detectMedia. That method judges the URL's file extension or, when
 * there is none, the server's content type in a background coroutine, and reports hits to the
 * callback on the main thread. onPageStarted clears historySaved and onPageFinished reads and sets
 * it, so the first finish of a load inserts a history row and later finishes update it. Both page
 * events are also forwarded to the callback.
 */
package app.browser.web

import android.graphics.Bitmap
import android.os.Build
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.preference.PreferenceManager
import androidx.webkit.WebViewClientCompat
import app.history2.BrowserHistory
import app.resources.util.ResourceUtils
import com.ktvn.videocast.R
import com.quarivio.castany.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class BrowserWebViewClient(
    val callback: WebViewCallback
) : WebViewClientCompat() {
    var historySaved = false
    fun detectMedia(url: String?) {
        if (url != null) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // URLs containing "traffic" are dropped before any lookup or network request.
                    if (url.contains("traffic")) {
                        return@launch
                    }
                    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                    var mimeType: String? = null
                    if (extension != null)
                        mimeType =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    // Only the listed extensions are reported, with the extension passed as the
                    // type: ".../clip.m3u8" reports "m3u8". ".../page.html" has an extension
                    // outside the list, so it reports nothing and sends no request.
                    if (!extension.isNullOrEmpty()) {
                        when (extension) {
                            "mp4", "wav", "m3u8", "webm", "video" ->
                                withContext(Dispatchers.Main) {
                                    callback.onMessageReceived(url, extension)
                                }
                        }
                    } else {
                        // No extension in the URL: ask the server for the content type
                        val connection = URL(url).openConnection() as HttpURLConnection
                        try {
                            // Both timeouts are in milliseconds, so a silent server holds this
                            // coroutine for about ten seconds per phase.
                            connection.readTimeout = 10000
                            connection.connectTimeout = 10000
                            connection.connect()

                            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                                // The content type is matched by substring, so "video/mp4" counts
                                // and the whole header value is passed on.
                                if (connection.contentType.contains("video"))
                                    withContext(Dispatchers.Main) {
                                        callback.onMessageReceived(url, connection.contentType)
                                    }
                            }
                        } finally {
                            // Runs even when connect or the response read throws. Any exception
                            // ends the check with no callback.
                            connection.disconnect()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (view != null) {
            // The title is read here because WebView methods must be called on its UI thread, not
            // inside the IO coroutine.
            val title = view.title
            // The flag is read and set here, on the main thread, so a late coroutine cannot undo
            // the reset in onPageStarted.
            val update = historySaved
            historySaved = true
            GlobalScope.launch(Dispatchers.IO) {
                val homepage =
                    PreferenceManager.getDefaultSharedPreferences(ResourceUtils.context())
                        .getString(
                            ResourceUtils.getString(R.string.preference_key_custom_homepage),
                            ResourceUtils.getString(
                                R.string.default_homepage
                            )
                        )
                // The saved homepage, or the default one when none is set, is never written to
                // history.
                if ((homepage ?: "") != url) {
                    if (update) {
                        // A second or later finish of the same load goes to updateUrl with a fresh
                        // updatedAt instead of inserting a row.
                        AppDatabase.getInstance().historyDao().updateUrl(
                            BrowserHistory(url, title).also {
                                it.updatedAt = System.currentTimeMillis()
                            }
                        )
                    } else {
                        AppDatabase.getInstance().historyDao().insertHistory(
                            BrowserHistory(url, title).also {
                                // The creation time is the current time in milliseconds.
                                it.createdAt = System.currentTimeMillis()
                                it.updatedAt = System.currentTimeMillis()
                            }
                        )
                    }
                }
            }
        }
        // Runs for every finish, even when view is null and no history is written.
        callback.onPageFinished(view, url)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        historySaved = false
        callback.onPageStarted(view, url)
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // This overload is called on a WebView background thread. detectMedia only launches a
        // coroutine, so the request is not held up, and returning super's response lets the
        // WebView load the resource itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detectMedia(request?.url.toString())
        }
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Older overload that takes only the URL; it detects only below API 21. From API 21 the
     * request overload detects, and its super call hands on to this one.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            detectMedia(url)
        }
        return super.shouldInterceptRequest(view, url)
    }
}
