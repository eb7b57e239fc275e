package unnamed

import java.util.Locale
import java.util.UUID

public class EntryFactory(
    private val timeProvider: TimeProvider,
    private val uuidGenerator: UuidGenerator
) {
    /**
     * Level is 0 for the first entry and the previous level plus one after it.
     */
    public fun createEntry(previousEntry: Entry?): Entry {
        // 32 lowercase hex characters: a random UUID with its dashes removed.
        val id = UUID.randomUUID().toString().replace("-", "").lowercase(Locale.ROOT)
        return Entry(
            id = id,
            // A first entry starts its own chain; later ones keep the chain's parent id
            parentId = previousEntry?.parentId ?: id,
            level = if (previousEntry == null) 0 else previousEntry.level + 1,
            creationTimeUtc = timeProvider.now().timeUtc
        )
    }
}
