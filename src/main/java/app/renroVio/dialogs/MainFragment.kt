/*
 * Builds the home screen, whose four cards each get a click listener built with this fragment, and
 * whose options menu carries a cast button. Local media is picked in steps: checkStoragePermission
 * either asks for storage permission or opens the picker straight away. A grant arrives in
 * onRequestPermissionsResult, which also opens the picker, and the picked item comes back in
 * onActivityResult. A video picked under request code 101 is read into a LocalVideo off the main
 * thread. Its media info is then published through the activity-shared CastViewModel.
 */
package app.renroVio.dialogs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ads.AdManager
import app.ui.observers.CastViewModel
import app.ui.base.BaseFragment
import com.google.android.gms.cast.framework.CastButtonFactory
import com.ktvn.videocast.R
import com.quarivio.castany.model.LocalVideo
import kotlinx.android.synthetic.main.fragment_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseFragment() {

    private val viewModel: MainFragmentViewModel by viewModel()
    private val activityViewModel: CastViewModel by sharedViewModel()

    override fun showAds(): Boolean = false

    override fun getTitleText(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items already in the menu from staying next to the newly inflated
        // ones.
        menu.clear()
        inflater.inflate(R.menu.main_menu, menu)
        // Ties the media route button to the menu item, so it shows available cast devices.
        CastButtonFactory.setUpMediaRouteButton(context, menu, R.id.media_route_menu_item)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openFilePicker(requestCode: Int) {
        // From KitKat on, the document picker is used; older releases fall back to ACTION_PICK.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_PICK)
        }
        intent.type = if (requestCode == 102) "audio/*" else "video/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // These flags ask for read access to the returned URI, and for the option to keep that
        // access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(Intent.createChooser(intent, "Pick one"), requestCode)
    }

    fun checkStoragePermission(requestCode: Int) {
        // If the fragment is not attached, context is null and nothing happens.
        context?.let {
            // Inside apply, this is the permission status, so the picker opens at once when access
            // is already granted.
            ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE).apply {
                if (this != PackageManager.PERMISSION_GRANTED) {
                    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // The same request code is passed on, so the grant callback can reopen the
                    // picker for the same media type.
                    requestPermissions(permissions, requestCode)
                } else {
                    openFilePicker(requestCode)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101,
            102 -> {
                // The results array can be empty when the request is interrupted; only the first
                // entry is checked because only one permission is requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFilePicker(requestCode)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                // A missing intent or URI ends handling silently.
                val pickedUri = data?.data ?: return
                scope.launch {
                    // Building the LocalVideo from the URI runs on the IO dispatcher; withContext
                    // then returns to the launching dispatcher before the shared value is set.
                    val localVideo = withContext(Dispatchers.IO) { LocalVideo(pickedUri) }
                    activityViewModel.mediaInfo.value = localVideo.toMediaInfo()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManager.instance.loadBanner(containerAdView, 1)

        cardStorage.setOnClickListener(LocalVideoCardClickListener(this))
        cardWebBrowser.setOnClickListener(WebBrowserCardClickListener(this))
        cardUrl.setOnClickListener(ShowInputDialogListener(this))
        cardSetting.setOnClickListener(SettingsCardClickListener(this))

        viewModel.scanning.observe(viewLifecycleOwner) { }

        viewModel.connecting.observe(viewLifecycleOwner) { }
    }

    companion object
}
