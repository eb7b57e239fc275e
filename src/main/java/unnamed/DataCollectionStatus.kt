/*
 * Holds performance and crashlytics collection states with a session sampling rate.
 */
package unnamed

data class DataCollectionStatus(
    val performance: DataCollectionState,
    val crashlytics: DataCollectionState,
    val sessionSamplingRate: Double,
)
