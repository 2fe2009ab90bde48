/*
 * Turns a local video Uri into a media item that can be cast. The constructor first resolves a
 * file-system path from the Uri, choosing a branch by whether it is a document-provider, content
 * or file Uri. From that path it derives the title and the MIME type, then writes a thumbnail to
 * external storage and stores that thumbnail's path in imageUrl. Later, toMediaInfo turns both the
 * video path and the thumbnail path into URLs through the FileServer instance and builds a Cast
 * MediaInfo. Equality and hashing depend only on the uri.
 */
package com.quarivio.castany.model

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

import app.server.files.FileServer
import app.cast.url.UriPathUtils
import app.common.platform.support.util.Helpers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class LocalVideo(val uri: Uri?) : Media() {

    /**
     * Stays null when uri is null or the downloads provider is used; becomes an empty string when
     * no branch can resolve it.
     */
    var path: String? = null

    init {
        if (null != uri) {
            val context = Helpers.appContext()

            // Resolve a file system path from a document, content or file uri
            path = when {
                // Document Uris also use the content scheme, so this check must come before the
                // generic content branch or it would never be reached.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri) -> {
                    when {
                        ("com.android.externalstorage.documents" == uri.authority) -> {
                            val docId = DocumentsContract.getDocumentId(uri)
                            // A document id has the form "type:relative"; for
                            // "primary:Movies/a.mp4" the result is "<external
                            // storage>/Movies/a.mp4".
                            val split = docId.split(":".toRegex()).toTypedArray()
                            val type = split[0]

                            when {
                                "primary".equals(type, ignoreCase = true) -> {
                                    "${Environment.getExternalStorageDirectory()}/${split[1]}"
                                }
                                // For other volumes, the second external media dir is cut just
                                // before "Android" to get the volume root;
                                // "/storage/1234-ABCD/Android/media/pkg" gives
                                // "/storage/1234-ABCD/" plus split[1].
                                Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH -> {
                                    val external = context.externalMediaDirs
                                    if (external.size >= 2) {
                                        val externalCacheFile = external[1]
                                        val androidAbsolutePath = externalCacheFile.absolutePath
                                        val folderPath = androidAbsolutePath.substring(0, androidAbsolutePath.indexOf("Android"))
                                        folderPath + split[1]
                                    } else {
                                        ""
                                    }
                                }
                                else -> {
                                    "/storage/$type/${split[1]}"
                                }
                            }
                        }
                        "com.android.providers.downloads.documents" == uri.authority -> {
                            // The path stays null, so the title, content type and thumbnail steps
                            // below are all skipped.
                            Toast.makeText(context, "Not supported", Toast.LENGTH_LONG).show()
                            null
                        }
                        "com.android.providers.media.documents" == uri.authority -> {
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":".toRegex()).toTypedArray()
                            val type = split[0]

                            // An unrecognised type passes a null table Uri to getDataColumn.
                            val contentUri: Uri? = when (type) {
                                "image" -> {
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                }
                                "video" -> {
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                }
                                "audio" -> {
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                }
                                else -> {
                                    null
                                }
                            }

                            val selection = "_id=?"
                            // The part of the document id after the colon is matched against the
                            // MediaStore _id column.
                            val selectionArgs = arrayOf(split[1])

                            UriPathUtils.getDataColumn(context, contentUri, selection, selectionArgs)
                        }
                        else -> {
                            ""
                        }
                    }
                }
                "content".equals(uri.scheme, ignoreCase = true) -> {
                    UriPathUtils.getDataColumn(context, uri, null, null)
                }
                "file".equals(uri.scheme, ignoreCase = true) -> {
                    uri.path
                }
                else -> ""
            }

            // Keeps the text after the last slash, so "/sdcard/Movies/a.mp4" gives "a.mp4"; an
            // empty path gives an empty title.
            title = path?.run {
                val index = this.lastIndexOf("/")
                if (index != -1) {
                    this.substring(index + 1, this.length)
                } else {
                    this
                }
            }

            // The MIME type comes from the extension alone, for example "a.mp4" gives "mp4" and
            // then "video/mp4".
            contentType = MimeTypeMap.getFileExtensionFromUrl(path)?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
        }

        // Save a thumbnail of the video into the "thumbnail" folder on external storage
        path?.let {
            // The thumbnail can be null; in that case the output file is still created but nothing
            // is written to it.
            val thumb = ThumbnailUtils.createVideoThumbnail(it, MediaStore.Images.Thumbnails.MINI_KIND)
            val thumbPath = "${Environment.getExternalStorageDirectory().absolutePath}/thumbnail"
            val dir = File(thumbPath)
            if (!dir.exists()) {
                // mkdir creates only this one directory level.
                dir.mkdir()
            }
            // The file is named after the title, so two videos with the same file name share one
            // thumbnail file.
            val imagePath = "${dir.absolutePath}/${title}_thumb.jpg"
            try {
                FileOutputStream(imagePath)
                        .use { outputStream ->
                            thumb?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // This is set even when the write above threw an IOException.
            imageUrl = imagePath
        }
    }

    override fun toMediaInfo(): MediaInfo {
        // When FileServer.instance is null, both URLs are null.
        val imgUrl = FileServer.instance?.pathToUrl(imageUrl)
        val url = FileServer.instance?.pathToUrl(path)

        val mimeType = contentType
        val md = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        md.putString(MediaMetadata.KEY_TITLE, title)
        md.addImage(WebImage(Uri.parse(imgUrl)))

        return MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(md)
                .build()
    }

    /**
     * Two LocalVideos are equal exactly when their uris are equal, matching hashCode below; a null
     * uri hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalVideo) return false

        if (this.uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "LocalVideo(uri=$uri)"
    }
}
