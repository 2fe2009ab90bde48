/*
 * Base fragment that owns a main-thread coroutine scope, which is cancelled in onDestroy, and
 * turns on options menus. When its view holds a toolbar, it installs that toolbar as the
 * activity's action bar, with the title and up button taken from overridable hooks. Subclasses
 * change this behaviour by overriding the open query methods, while the lifecycle methods marked
 * CallSuper must still reach this class.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.ktvn.videocast.R
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

open class BaseFragment : Fragment() {

    /**
     * Named after the subclass. Coroutines launched here run on the main thread and are cancelled
     * when the fragment is destroyed, not when only its view is destroyed.
     */
    @JvmField
    val scope = CoroutineScope(
        Job() + Dispatchers.Main + CoroutineName(javaClass.simpleName)
    )

    /** Kotlin's synthetic view cache of the subclasses clears itself here. */
    open fun `_$_clearFindViewByIdCache`() {
    }

    open fun showAds(): Boolean {
        return true
    }

    open fun isBackButtonVisible(): Boolean {
        return true
    }

    /**
     * The default title is the subclass's simple name, which onViewCreated puts in the toolbar.
     */
    open fun getTitleText(): String {
        return javaClass.simpleName
    }

    open fun getSharedElements(): List<Pair<View, String>> {
        return emptyList()
    }

    open fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's options menu callbacks are not called.
        setHasOptionsMenu(true)
    }

    /** Rebuilds the screen: its view is destroyed and created again. */
    fun reload() {
        // Allowing state loss lets the reload run even after the fragment's state has been saved.
        parentFragmentManager.beginTransaction().detach(this).attach(this).commitAllowingStateLoss()
    }

    fun goBack() {
        (activity as? BaseActivity<*>)?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = this.activity
        if (activity is BaseActivity<*>) {
            javaClass.simpleName
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let {
            // The cast throws if the host is not an AppCompatActivity, so a layout with a toolbar
            // needs such a host.
            val appCompatActivity = this@BaseFragment.activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(it)
            val supportActionBar = appCompatActivity.supportActionBar
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayShowHomeEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled())
                // The toolbar must contain a txtTitleToolbar TextView, or this cast throws.
                val txtToolbarTitle = it.findViewById<View>(R.id.txtTitleToolbar) as TextView
                txtToolbarTitle.text = getTitleText()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        val activity = this.activity
        if (activity is BaseActivity<*>) {
            javaClass.simpleName
        }
    }
}
