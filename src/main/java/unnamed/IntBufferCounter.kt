/*
 * Holds an Int in a z44 buffer; increment takes the same lock as value, so reading the current
 * entry and writing it plus delta happen as one step.
 */
package unnamed

class IntBufferCounter(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: kw
) : z44<Int>(replay, bufferCapacity, onBufferOverflow), hc4 {
    override val value: Int
        get() = synchronized(this) { (ve5.J(h!!, i + (m() + k - i).toInt() - 1L) as Number).toInt() }

    fun increment(delta: Int) {
        synchronized(this) { f((ve5.J(h!!, this.i + (m() + k - this.i).toInt() - 1L) as Number).toInt() + delta) }
    }
}
