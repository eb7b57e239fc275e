package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The circling overlay's state: the scope its work runs in, and the events that close it. */
class ScreenCirclingViewModel {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val events = MutableLiveData<Any>()
}
