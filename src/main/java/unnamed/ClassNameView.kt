/*
 * Holds an optional class name read from the view's inflation attributes and adds it to the
 * equality and hashing that the base view already does.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

class ClassNameView(parent: DestinationNavigator?) : ViewBase(parent), AttributeHolder {
    var className: String? = null

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val a: TypedArray =
            context.resources.obtainAttributes(attrs, Styleables.classNameView)
        // Index 0 of the attribute array holds the name; a missing attribute leaves any earlier
        // value in place instead of setting it back to null.
        val className: String? = a.getString(0)
        if (className != null) {
            this.className = className
        }
        a.recycle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is ClassNameView) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return this.className == other.className
    }

    override fun hashCode(): Int {
        // A null name adds 0, so the hash then equals the base hash times 31.
        return super.hashCode() * 31 + (className?.hashCode() ?: 0)
    }
}
