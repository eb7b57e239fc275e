package unnamed

import kotlin.jvm.internal.Ref

/**
 * The meaning of function and target depends on kind; emit casts them to the types that kind
 * expects.
 */
class MappingCollector2 : FlowCollector2 {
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

    constructor(target: FlowCollector2, function: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.function = function
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // forward values while the predicate holds, abort on the first miss
            0 -> {
                if ((function as suspend (Any?) -> Boolean)(value)) {
                    (target as FlowCollector2).emit(value)
                } else {
                    // Throwing ends collection, so no value after the first miss is forwarded.
                    throw AbortFlowException(this)
                }
            }

            // store the first matching value and stop collecting
            1 -> {
                if ((function as suspend (Any?) -> Boolean)(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    // The value is stored before throwing, so the Ref holds it once the abort is
                    // caught.
                    throw AbortFlowException(this)
                }
            }

            // run the action, then pass the value on unchanged
            2 -> {
                (function as suspend (Any?) -> Unit)(value)
                (target as FlowCollector2).emit(value)
            }

            // forward the first folding feature of the incoming window layout, if any
            else -> {
                // Entries that are not folding features are skipped, and nothing is emitted when none are
                // found.
                val folds = ((value as WindowLayoutInfo2).displayFeatures as Iterable<*>)
                    .filterIsInstance<HardwareFoldingFeature>()
                    .firstOrNull()
                if (folds != null) {
                    (target as FlowCollector2).emit(folds)
                }
            }
        }
    }
}
