/*
 * Looks up the URL in the bookmark table on the IO dispatcher, then sets the bookmark menu item's
 * checked state and its filled or outlined star to match. A null URL is searched as an empty
 * string.
 */
package app.browser

import com.ktvn.videocast.R
import com.quarivio.castany.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserFragment.checkBookmarkStatus(url: String?) {
    val isBookmarked = withContext(Dispatchers.IO) {
        val bookmarkDao = AppDatabase.getInstance().bookmarkDao()
        return@withContext if (bookmarkDao.findByUrl(url ?: "") != null) {
            true
        } else {
            false
        }
    }
    bookmarkItem?.apply {
        isChecked = isBookmarked
        setIcon(if (isBookmarked) R.drawable.ic_star else R.drawable.ic_star_border)
    }
}
