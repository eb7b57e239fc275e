// Stand-in for an obfuscated library request holder (sl2): seven values set together, the first
// two and the last three floats.
package unnamed

class sl2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Float = 0f
    @JvmField var f: Float = 0f
    @JvmField var g: Float = 0f
}
