// Stand-in for media3's Renderer base (obfuscated fr; media3 not served): one track renderer.
// The stand-ins render nothing.
package unnamed

open class fr
