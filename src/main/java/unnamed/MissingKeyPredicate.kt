/*
 * Predicate that returns true when the key is absent from owner.keys(); both mode values run the
 * same check.
 */
package unnamed

class MissingKeyPredicate(
    val owner: KeyRegistry,
    val mode: Int
) : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        val contains = when (mode) {
            0 -> {
                key in owner.keys()
            }

            else -> {
                key in owner.keys()
            }
        }
        return !contains
    }
}
