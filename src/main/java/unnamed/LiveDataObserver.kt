package unnamed

import androidx.lifecycle.Observer

/**
 * Observer that hands each value to [block]. [kind] only numbered the merged adapter it came from;
 * every kind forwards the value the same way.
 */
class LiveDataObserver(private val block: Function1<*, *>, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (block as Function1<Any?, Any?>).invoke(value)
    }
}

/** The fragments name the same observer ObserverAdapter. */
typealias ObserverAdapter = LiveDataObserver
