package app.cast.url

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.resources.util.ResourceUtils

/**
 * Small screen helpers shared by the activity and the fragments: toasts and the soft keyboard.
 */
object ActivityUtils {

    /** Shows [message] as a toast on the application context; duration is Toast.LENGTH_SHORT or LENGTH_LONG. */
    @JvmStatic
    fun showToast(message: String?, duration: Int) {
        Toast.makeText(ResourceUtils.context(), message, duration).show()
    }

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Any menu item chosen closes the soft keyboard first. */
    @JvmStatic
    fun onMenuItemSelected(activity: Activity) {
        hideKeyboard(activity)
    }
}

/** The text of this string resource id. */
fun Int.toMessage(): String = ResourceUtils.getString(this)
