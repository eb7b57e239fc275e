/*
 * Function object that appends each given string to items. Every kind value appends the same way.
 */
package unnamed

class ListAppender(val kind: Int, val items: ArrayList<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        when (kind) {
            0 -> items.add(it)
            else -> items.add(it)
        }
    }
}
