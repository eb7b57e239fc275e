package unnamed

/** Scores an item for a ranking; 0 means the item does not qualify. */
interface ScoreProvider {
    fun score(item: Any?): Int
}
