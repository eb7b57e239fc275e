// Stand-in for media3's Extractor (obfuscated u51).
package unnamed

interface u51
