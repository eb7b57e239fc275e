// Stand-in for media3's ImageRenderer (obfuscated fv1), built with an image decoder factory (wu1).
package unnamed

class fv1(decoderFactory: wu1) : fr()
