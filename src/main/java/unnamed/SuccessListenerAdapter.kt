package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource

import gun0912.tedimagepicker.base.FastScroller

/**
 * Passes success results and accepted values on to [listener].
 */
class SuccessListenerAdapter(private val listener: (Any?) -> Any?) :
    OnSuccessListener<Any?>, ValueConsumer {

    override fun accept(value: Any?) {
        // Reads FastScroller.g; the value itself is not used.
        FastScroller.g
        listener(value)
    }

    /**
     * Success results go through AndroidAppSetIdDataSource.a together with the listener rather
     * than straight to it.
     */
    override fun onSuccess(result: Any?) {
        AndroidAppSetIdDataSource.a(result, listener)
    }
}
