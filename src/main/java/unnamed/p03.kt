/*
 * Holds a destination ViewBase plus mutable fields that start null, zero or empty; the map keeps
 * insertion order.
 */
package unnamed

public class p03(public val destination: ViewBase) {
    public var b:String? = null
    public var f: String? = null

    public var e: Int = 0
    public val c: ArrayList<Any?> = ArrayList<Any?>()
    public val d: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
}
