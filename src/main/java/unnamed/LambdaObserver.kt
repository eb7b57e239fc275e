package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [block]; [kind] is the call site's tag. */
class LambdaObserver(private val block: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
