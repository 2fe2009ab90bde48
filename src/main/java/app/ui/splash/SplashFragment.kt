/*
 * Holds the splash screen until enough startup events have finished, then opens MainFragment. Each
 * event increments finishedStartupEvents and calls navigateToMainIfReady. The events are a
 * one-second delay and the failure handlers of two Firestore reads, config/version and
 * config/admob. If the stored accept_version is above 8, the reads are skipped and a
 * non-cancelable update dialog is shown instead.
 */
package app.ui.splash

import app.common.platform.support.util.Helpers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.preference.PreferenceManager
import ads.AdManager
import app.cast.url.DismissCallbackListener
import app.cast.url.OpenMarketClickListener
import app.ui.observers.CastViewModel
import app.ui.base.BaseFragment
import app.renroVio.dialogs.MainFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.ktvn.videocast.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SplashFragment : BaseFragment() {

    /**
     * A public field, so code that holds the fragment, such as the listeners given this, can read
     * or change it.
     */
    @JvmField var finishedStartupEvents: Int = 0
    private val activityViewModel: CastViewModel by sharedViewModel()

    override fun getSharedElements(): List<Pair<View, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {

        // Opens the main page once the delay and both config loads have completed
        @JvmStatic fun navigateToMainIfReady(splashFragment: SplashFragment) {
            // Needs more than two events, so the third one triggers it; for example, delay plus
            // both read failures gives 3. The activity check makes callbacks that arrive after
            // detach do nothing.
            if (splashFragment.activity != null && splashFragment.finishedStartupEvents > 2) {
                val mainFragment = MainFragment()
                // Navigation happens by handing the new fragment to the shared view model.
                splashFragment.activityViewModel.currentFragment.value = mainFragment
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On this path only the delay increments finishedStartupEvents, reaching 1, so the main
        // page is never opened.
        if (8L < PreferenceManager.getDefaultSharedPreferences(Helpers.application()).getLong("accept_version", 0L)) {
            val minContext = context
            if (minContext != null) {
                AlertDialog.Builder(minContext).apply {
                    setMessage(R.string.new_version_is_available)
                    setPositiveButton(
                        R.string.btn_ok,
                        OpenMarketClickListener(minContext)
                    )
                    // Back and outside taps cannot close the dialog.
                    setCancelable(false)
                    setOnDismissListener(DismissCallbackListener {
                        // Dismissing closes this activity and those below it in the same task
                        // affinity.
                        activity?.finishAffinity()
                    })
                    show()
                }
            }
        } else {
            val minFirestore = FirebaseFirestore.getInstance()
            // The two reads run independently, and either may complete first.
            minFirestore.collection("config").document("version").get()
                .addOnSuccessListener(VersionCheckListener<Any>(this)).addOnFailureListener {
                    // A failed read still counts as finished, so a read error does not hold the
                    // splash open.
                    finishedStartupEvents++
                    navigateToMainIfReady(this@SplashFragment)
                }

            minFirestore.collection("config").document("admob").get()
                .addOnSuccessListener(ConfigSuccessListener<Any>(this))
                .addOnFailureListener {
                    finishedStartupEvents++
                    navigateToMainIfReady(this@SplashFragment)
                }

        }

        // GlobalScope is not tied to this fragment's lifecycle, so this runs even after the view
        // is destroyed; the activity check in navigateToMainIfReady covers that case.
        GlobalScope.launch(Dispatchers.Main) {
            // Keeps the splash visible for at least one second.
            delay(1000)
            finishedStartupEvents++
            navigateToMainIfReady(this@SplashFragment)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
