package unnamed

import kotlin.jvm.internal.Ref

/**
 * The meaning of function and target depends on kind; emit casts them to the types that kind
 * expects.
 */
class MappingCollector2<T> : FlowCollector2<T> {
    @JvmField
    val kind: Int

    @JvmField
    val function: Any?

    @JvmField
    val target: Any?

    constructor(function: Function2<*, *, *>, target: Any?, kind: Int) {
        this.kind = kind
        this.function = function
        this.target = target
    }

    constructor(target: FlowCollector2<*>, function: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.function = function
    }

    override suspend fun emit(value: T) {
        when (kind) {
            // forward values while the predicate holds, abort on the first miss
            0 -> {
                if ((function as suspend (T) -> Boolean)(value)) {
                    (target as FlowCollector2<T>).emit(value)
                } else {
                    // Throwing ends collection, so no value after the first miss is forwarded.
                    throw AbortFlowException(this)
                }
            }

            // store the first matching value and stop collecting
            1 -> {
                if ((function as suspend (T) -> Boolean)(value)) {
                    (target as Ref.ObjectRef<T?>).element = value
                    // The value is stored before throwing, so the Ref holds it once the abort is
                    // caught.
                    throw AbortFlowException(this)
                }
            }

            // run the action, then pass the value on unchanged
            2 -> {
                (function as suspend (T) -> Unit)(value)
                (target as FlowCollector2<T>).emit(value)
            }

            // forward the first br1 entry of the incoming l35, if any
            else -> {
                // Entries that are not br1 are skipped, and nothing is emitted when none are
                // found.
                val folds = ((value as l35).a as Iterable<*>)
                    .filterIsInstance<br1>()
                    .firstOrNull()
                if (folds != null) {
                    (target as FlowCollector2<br1>).emit(folds)
                }
            }
        }
    }
}
