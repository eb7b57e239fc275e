// Stand-in for emoji2's TypefaceEmojiSpan (obfuscated cq4): the span marking one emoji, with the
// rasterizer that would draw it.
package unnamed

class cq4(@JvmField val rasterizer: bq4)
