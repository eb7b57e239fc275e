/*
 * Presents the groups of one regex match as a read-only collection indexed like Matcher groups,
 * where index 0 is the whole match.
 */
package unnamed

class MatchGroupCollection(
    val matchResult: RegexMatchResult
) : ReadOnlyCollectionBase<MatchGroup?>(0) {
    override val size: Int get() = matchResult.matcher.groupCount() + 1

    override fun isEmpty(): Boolean = false

    override fun contains(element: MatchGroup?): Boolean = super.contains(element)

    override operator fun iterator(): Iterator<MatchGroup?> = indices.asSequence()
        .map { index -> get(index) }
        .iterator()

    /**
     * A group that took no part in the match has start -1 and yields null. For example, (a)|(b)
     * matched on "b" has size 3, with get(1) null.
     */
    fun get(index: Int): MatchGroup? = matchResult.matcher.let {
        val range = it.start(index) until it.end(index)
        if (range.first >= 0) {
            MatchGroup(it.group(index), range)
        } else {
            null
        }
    }
}
