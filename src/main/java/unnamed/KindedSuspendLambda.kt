/*
 * Kind 0 cleans up a DataMigration and returns Unit; any other kind invokes target2 as a suspend
 * function and returns its result.
 */
package unnamed

import androidx.datastore.core.DataMigration

suspend fun runKindedSuspendLambda(kind: Int, target2: Any?): Any? = when (kind) {
        0 -> {
            (target2 as DataMigration<*>).cleanUp()
            Unit
        }
        1 -> {
            (target2 as suspend () -> Any?).invoke()
        }
        else -> {
            (target2 as suspend () -> Any?).invoke()
        }
    }
