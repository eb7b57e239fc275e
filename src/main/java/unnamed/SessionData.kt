package unnamed

import kotlinx.serialization.Serializable

/**
 * What [SessionSerializer] stores: the current [Entry], and two optional parts that a fresh
 * value leaves null (the time the app went to the background, and per-process data).
 */
@Serializable
data class SessionData(
    val entry: Entry,
    val backgroundTimeUtc: Long?,
    val processData: Map<String, String>?,
)
