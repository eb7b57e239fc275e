/*
 * Two shared callbacks live in this class. The first fails a DataStore message's target with the
 * given cause or with a cancellation, and the second orders album names.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambdas sharing one class; [ordinal] selects which implementation runs.
 */
class MiscLambda(
    arity: Int,
    val ordinal: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Each instance has arity 2, and any ordinal other than 0 falls through to the name
     * comparator.
     */
    companion object {
        @JvmField
        val DATA_STORE_CANCEL: MiscLambda = MiscLambda(2, 0)

        @JvmField
        val ALBUM_NAME_ORDER: MiscLambda = MiscLambda(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (ordinal) {
            0 -> {
                val message = p1 as DataStoreMessage
                val cause = p2 as Throwable?
                val cause1 = message.target
                // A null cause means plain scope cancellation, so the target is still completed,
                // with a CancellationException.
                val exceptionToThrow = if (cause == null) {
                    CancellationException("DataStore scope was cancelled before updateData could complete")
                } else {
                    cause
                }
                cause1.completeExceptionally(exceptionToThrow)
                return Unit
            }
            else -> {
                val name1 = p1 as String
                val name2 = p2 as String
                // An exact, case-sensitive "Camera" sorts before every other name. Otherwise names
                // compare case-insensitively, e.g. "beach" before "Zoo".
                return if (name1 == "Camera" && name2 != "Camera") {
                    -1
                } else if (name2 == "Camera" && name1 != "Camera") {
                    1
                } else {
                    // Two "Camera" names reach this line, compare equal and return 0.
                    name1.compareTo(name2, ignoreCase = true)
                }
            }
        }
    }
}
