package app.renroVio.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the main screen: whether it is scanning for or connecting to a device.
 */
class MainFragmentViewModel : ViewModel() {
    val scanning = MutableLiveData(false)
    val connecting = MutableLiveData(false)
}
