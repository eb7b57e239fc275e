// Stand-in for media3's AudioProcessor (obfuscated ik).
package unnamed

interface ik
