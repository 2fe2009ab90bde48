/*
 * Click handlers for the main screen's cards, each holding its MainFragment. The browser and
 * settings cards put a new fragment into currentFragment of the activity's view model. The URL
 * card opens a dialog; its confirmed text is validated on the IO dispatcher, then the activity
 * gets the media or a toast shows the error. Three of these handlers cast the fragment's activity
 * to MainActivity, so they work only while the fragment is attached to one.
 */
package app.renroVio.dialogs

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import app.browser.BrowserFragment
import app.cast.url.ActivityUtils
import app.cast.url.FocusShowKeyboardListener
import app.cast.url.TextInputClickListener
import app.cast.url.TextInputConfirmListener
import app.cast.url.validateUrl
import app.cast.url2.SettingsFragment
import com.ktvn.videocast.R
import com.quarivio.castany.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Local video card: asks for the storage permission, then opens the video picker. */
class LocalVideoCardClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.checkStoragePermission(101)
}

/** Web browser card: shows the browser. */
class WebBrowserCardClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).viewModel.currentFragment.value = BrowserFragment()
    }
}

/** Settings card: shows the settings screen. */
class SettingsCardClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).viewModel.currentFragment.value = SettingsFragment()
    }
}

/** URL card: asks for a URL, validates it and hands the media to the activity. */
class ShowInputDialogListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity as MainActivity
        val editText = AppCompatEditText(activity)
        editText.onFocusChangeListener = FocusShowKeyboardListener(editText)
        // onConfirm receives the dialog, the button and the entered text. Only the trimmed text is
        // used.
        val onConfirm = object : Function3<DialogInterface, Int, String, Unit> {
            override fun invoke(dialog: DialogInterface, which: Int, text: String) {
                // Validation runs on the IO dispatcher within the fragment's scope, which keeps it
                // off the main thread.
                fragment.scope.launch(Dispatchers.IO) {
                    validateUrl(text.trim()) { mediaInfo, errorMessage ->
                        if (mediaInfo != null) activity.onMediaInfoSelected(mediaInfo)
                        else ActivityUtils.showToast(errorMessage, Toast.LENGTH_LONG)
                    }
                }
            }
        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(editText)
        builder.setPositiveButton(R.string.btn_ok, TextInputConfirmListener(builder, R.string.btn_ok, onConfirm, editText))
        builder.setNegativeButton(activity.getText(R.string.btn_cancel), TextInputClickListener(builder, R.string.btn_cancel, null, editText))
        builder.create().show()
        // Focus is requested after the dialog is shown, so the focus listener set above fires with
        // the field on screen.
        editText.requestFocus()
    }
}
