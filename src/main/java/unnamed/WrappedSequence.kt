/*
 * Adapts one source to a Sequence, with _type recording how it is iterated. Types 0 and 1 use
 * arrays and iterables, 2 reads a reader's lines, 3 runs a sequence builder block, 4 wraps a ready
 * iterator, and any other type treats the source as characters.
 */
package unnamed

import java.io.BufferedReader

// The kind of source held decides how it is iterated.
internal class WrappedSequence : Sequence<Any?> {

    private var _type: Int
    private var _arg: Any

    constructor(reader: BufferedReader) {
        this._type = 2
        this._arg = reader
    }

    /**
     * The caller must give a type that matches the source; a mismatch only fails, with a cast
     * error, when iterator is called.
     */
    constructor(source: Any, type: Int) {
        this._type = type
        this._arg = source
    }

    constructor(func: Function2<*, *, *>) {
        this._type = 3
        this._arg = func
    }

    override fun iterator(): Iterator<Any?> = when (_type) {
        0 -> (_arg as Array<Any?>).iterator()
        1 -> (_arg as Iterable<Any?>).iterator()
        2 -> (_arg as BufferedReader).lineSequence().iterator()
        3 -> kotlin.sequences.iterator(_arg as suspend SequenceScope<Any?>.() -> Unit)
        // Each call hands back the same iterator, so a second pass carries on from where the first
        // one stopped.
        4 -> _arg as Iterator<Any?>
        else -> (_arg as CharSequence).iterator()
    }
}
