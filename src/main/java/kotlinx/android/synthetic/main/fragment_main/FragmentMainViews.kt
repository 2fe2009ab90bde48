// The views of layout fragment_main that MainFragment reads by their ids, found in the fragment's view.
package kotlinx.android.synthetic.main.fragment_main

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ktvn.videocast.R

val Fragment.containerAdView: FrameLayout
    get() = requireView().findViewById(R.id.containerAdView)

val Fragment.cardStorage: View
    get() = requireView().findViewById(R.id.cardStorage)

val Fragment.cardWebBrowser: View
    get() = requireView().findViewById(R.id.cardWebBrowser)

val Fragment.cardUrl: View
    get() = requireView().findViewById(R.id.cardUrl)

val Fragment.cardSetting: View
    get() = requireView().findViewById(R.id.cardSetting)
