/*
 * Holds one expandable list entry as four immutable values, with equality, hashing and string form
 * all built from those four fields.
 */
package unnamed

class ItemExpand(val key: String,
                 val name: String,
                 val checked: Boolean,
                 val iconDrawable: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemExpand) return false

        if (key != other.key) return false
        if (name != other.name) return false
        if (checked != other.checked) return false
        if (iconDrawable != other.iconDrawable) return false

        return true
    }

    /**
     * Folds each field's hash in with the multiplier 31, so two items that are equal under equals
     * always give the same hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + iconDrawable.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemExpand(key=$key, name=$name, checked=$checked, iconDrawble=$iconDrawable)"
    }
}
