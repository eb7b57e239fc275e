/*
 * Base class whose constructors choose what primary and secondary hold. Two integer arrays back
 * span lookups, a key and default feed the remote config registry, a Context feeds menu wrappers,
 * and an owner feeds receiver registration. Grid span methods walk positions from 0 and call
 * getSpanSize for each. Receiver registration keeps at most one registered callback in primary,
 * because every registration unregisters first.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Each constructor stores different types in primary and secondary; every method casts them to
 * what its own constructor stored, and calling it on another shape throws ClassCastException. A
 * role member that a subclass does not fill throws UnsupportedOperationException.
 */
abstract class ReceiverBinding : GridLayoutManager.SpanSizeLookup, ConfigEntry {
    var primary: Any? = null
    var secondary: Any? = null

    constructor() {
        // The span-cache constructor; only clearCache reads these.
        primary = SparseIntArray()
        secondary = SparseIntArray()
    }

    constructor(key: String, defaultValue: Any) {
        primary = key
        secondary = defaultValue
    }

    constructor(context: Context) {
        primary = context
    }

    constructor(owner: ReceiverHost) {
        secondary = owner
    }

    constructor(flag: Int)

    open fun getCount(): Int = throw UnsupportedOperationException()
    open fun reset(): Unit = throw UnsupportedOperationException()

    override fun getValue(thisRef: PreferenceOwner, property: PropertyRef): Any? = throw UnsupportedOperationException()

    open fun clearCache() {
        (primary as SparseIntArray).clear()
    }

    open fun countGroups(position: Int, spanCount: Int): Int {
        val positionSpanSize = getSpanSize(position)
        var span = 0
        var group = 0
        var i = 0
        // Counts completed rows before position. With span count 3 and span sizes 2, 2, 1,
        // position 2 ends with group 1 and span 2, and 2 + 1 fits, so the result is 1.
        while (i < position) {
            val mySpan = getSpanSize(i)
            span += mySpan
            if (span == spanCount) {
                group++
                span = 0
            } else if (span > spanCount) {
                group++
                span = mySpan
            }
            i++
        }
        // An item that does not fit in what is left of the current row starts a new group.
        return if (span + positionSpanSize > spanCount) group + 1 else group
    }

    open fun registerKey(thisRef: RemoteAdConfig, property: PropertyRef) {
        val str = primary as String
        val a1 = secondary as Any
        val registry = RemoteKonfigRegistry.defaults
        // The first registration of a key wins; later ones are only logged.
        if (registry.containsKey(str)) {
            Log.w("RemoteKonfig", "Key $str of ${RemoteAdConfig::class.java.simpleName} is already registered.")
        } else {
            registry.put(str, a1)
        }
    }

    open fun registerReceiver() {
        // Unregistering first means repeated calls never stack receivers. An empty filter leaves
        // nothing registered.
        unregister()
        val intentFilter = getIntentFilter()
        if (intentFilter.countActions() == 0) {
            return
        }
        if (primary == null) {
            // The callback is created lazily and reused until unregister clears it.
            primary = ReceiverCallback(this, 0)
        }
        val applicationContext = (secondary as ReceiverHost).context
        applicationContext.registerReceiver(primary as ReceiverCallback, intentFilter)
    }

    open fun unregister() {
        val broadcastReceiver = primary as ReceiverCallback?
        if (broadcastReceiver != null) {
            try {
                (secondary as ReceiverHost).context.unregisterReceiver(broadcastReceiver)
            } catch (e: IllegalArgumentException) {
            }
            primary = null
        }
    }

    open fun getIntentFilter(): IntentFilter = throw UnsupportedOperationException()

    abstract override fun getSpanSize(position: Int): Int

    open fun getMenuItemWrapper(item: MenuItem): MenuItem {
        // Items that are not CompatMenuItem are returned unchanged.
        if (item !is CompatMenuItem) {
            return item
        }
        val ze = item
        var obj = secondary
        if (obj == null) {
            obj = ItemArrayMap(0)
            secondary = obj
        }
        // Wrappers are cached per item, so the same item always maps to the same wrapper.
        var item1 = (obj as ItemArrayMap).get(ze) as MenuItem?
        if (item1 == null) {
            item1 = MenuItemWrapper(primary as Context, ze)
            (secondary as ItemArrayMap).put(ze, item1)
        }
        return item1
    }

    open fun getSpanOffset(position: Int, spanCount: Int): Int {
        var iSpanSize = getSpanSize(position)
        // A full-width item always starts at offset 0.
        if (iSpanSize == spanCount) {
            return 0
        }
        var i = 0
        var span = 0
        while (i < position) {
            val mySpanSize = getSpanSize(i)
            span += mySpanSize
            if (span == spanCount) {
                span = 0
            } else if (span > spanCount) {
                span = mySpanSize
            }
            i++
        }
        // With span count 3 and span sizes 2, 2, 1, position 2 sees span 2 and fits, so it returns
        // 2. An item that does not fit starts a new row at 0.
        return if (iSpanSize + span <= spanCount) span else 0
    }
}
