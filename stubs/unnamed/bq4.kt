// Stand-in for emoji2's TypefaceEmojiRasterizer (obfuscated bq4): c holds its cache flags; bit 4
// marks an emoji the system font should draw (no span is added for it).
package unnamed

class bq4 {
    @JvmField
    var c: Int = 0
}
