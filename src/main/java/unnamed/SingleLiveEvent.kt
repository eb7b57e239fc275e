/*
 * LiveData that delivers each set value at most once. setValue raises the pending flag, and the
 * wrapping observer clears it atomically before calling through, so re-subscribing or additional
 * observers get no replay.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(
            owner, Observer {
                if (pending.compareAndSet(true, false)) observer.onChanged(it)
            }
        )
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
