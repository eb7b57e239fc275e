/*
 * Forwards flow values downstream. In mode 0, each value must be an fc4: lo3 rethrows its held
 * throwable, tj0 emits its payload, and zb1 or nr4 throw. In any other mode, non-null values pass
 * through and nulls are dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (mode == 0) {
            when (val fcValue = value as fc4) {
                is lo3 -> {
                    val crashState = fcValue.b
                    throw crashState
                }

                is tj0 -> {
                    downstream.emit(fcValue.b)
                }

                is zb1, is nr4 -> {
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }

        } else if (value != null) {
            downstream.emit(value)
        } else {
            return
        }
    }
}
