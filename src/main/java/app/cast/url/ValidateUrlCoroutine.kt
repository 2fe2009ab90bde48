package app.cast.url

import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.ktvn.videocast.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Kiểm tra xem URL có phải là media URL hợp lệ để cast hay không.
 *
 * Hàm này thực hiện các bước xác thực chính sau:
 * 1. Kiểm tra URL có đúng định dạng web hay không.
 * 2. Kiểm tra đuôi file (extension) xem có thuộc loại media được hỗ trợ không.
 * 3. Nếu extension không rõ ràng, gửi một yêu cầu HTTP để kiểm tra `Content-Type` trong header của phản hồi.
 *
 * @param url URL do người dùng nhập.
 * @param callback Nhận một [MediaInfo] khi URL hợp lệ, hoặc một thông báo lỗi [String].
 */
suspend fun validateUrl(url: String, callback: (mediaInfo: MediaInfo?, errorMessage: String?) -> Unit) {
    // Tạo đối tượng MediaInfo và gửi qua callback.
    val sendSuccessResult: (contentType: String?) -> Unit = { contentType ->
        val subTitle: String? = null
        val imgUrl: String? = null
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, url)
            if (subTitle?.isNotEmpty() == true) putString(MediaMetadata.KEY_SUBTITLE, subTitle)
            if (imgUrl?.isNotEmpty() == true) addImage(WebImage(Uri.parse(imgUrl), 0, 0))
        }

        val mediaInfo = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(contentType)
            .setMetadata(metadata)
            .build()
        callback(mediaInfo, null)
    }

    // 1. Kiểm tra định dạng URL cơ bản.
    if (!URLUtil.isValidUrl(url)) {
        // Every callback in this function is delivered on the main thread, so callers can update
        // the UI directly.
        withContext(Dispatchers.Main) {
            callback(null, R.string.error_url_format_invalid.toMessage())
        }
        return
    }

    try {
        // 2. Ưu tiên kiểm tra bằng phần mở rộng (extension) của file.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // An unknown or missing extension gives no MIME type, so the check falls through to the
        // HTTP request below.
        val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

        // Nếu có mimeType, ta có thể xử lý ngay lập tức.
        if (!mimeType.isNullOrEmpty()) {
            // A known type decides the result without any network request; for example "video/mp4"
            // is accepted, while audio or image types are rejected here.
            if (mimeType.contains("video")) {
                withContext(Dispatchers.Main) {
                    sendSuccessResult(mimeType)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback(null, R.string.error_not_support.toMessage())
                }
            }
            return
        }

        // 3. Nếu không có mimeType, thực hiện một yêu cầu HTTP để kiểm tra `Content-Type`.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.readTimeout = 10000
            // Timeouts are in milliseconds: 20 seconds to connect and 10 seconds per read.
            connection.connectTimeout = 20000
            connection.connect()

            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val contentType = connection.contentType // Lấy type từ header

                // Kiểm tra kiểu type có phải là video hay không
                if (contentType.contains("video")) {
                    withContext(Dispatchers.Main) {
                        sendSuccessResult(contentType)
                    }
                    return
                }
            }
            // Any other status or content type is unsupported media too.
            withContext(Dispatchers.Main) {
                callback(null, R.string.error_not_support.toMessage())
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        // Any failure, such as a network error or an unreachable host, is reported as unsupported
        // media.
        withContext(Dispatchers.Main) {
            callback(null, R.string.error_not_support.toMessage())
        }
    }
}
