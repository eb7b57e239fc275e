/*
 * Pairs a back-press callback with an optional lifecycle owner and gives the pair value equality:
 * two infos are equal only when both the callback and the owner are equal.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class BackCallbackInfo(val owner: LifecycleOwner?, val callback: BackPressCallback) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackCallbackInfo) return false

        if (callback != other.callback) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        // A null owner contributes 0, so infos without an owner hash by the callback alone.
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
