package unnamed

import kotlinx.serialization.Serializable

/**
 * One session entry made by [EntryFactory]: its id, the id of the chain's first entry, its place
 * in the chain (0 for the first) and when it was made, in UTC milliseconds.
 */
@Serializable
data class Entry(
    val id: String,
    val parentId: String,
    val level: Int,
    val creationTimeUtc: Long,
)
