/*
 * Decodes a JSON object as a map, visiting two positions per key; P maps both positions back to
 * that key.
 */
package unnamed

class MapJsonDecoder(
    json: w62,
    val jsonObject: g82,
) : a92(json, jsonObject) {

    val keys = jsonObject.a.keys.toList()
    val size: Int = keys.size * 2
    var currentIndex = -1

    override fun R(): p72 = jsonObject
    override fun W(): g82 = jsonObject

    // Even positions decode the key itself, odd positions the value stored under it
    override fun a(tag: String): p72 = if (currentIndex % 2 == 0) (if (tag == null) c82 else z72(tag, true)) else fo2.e(tag, jsonObject) as p72
    override fun i(descriptor: f14) {}
    /**
     * With two keys size is 4: positions 0 to 3 are returned, then -1.
     */
    override fun w(descriptor: f14): Int = if (currentIndex < size - 1) ++currentIndex else -1
    override fun P(descriptor: f14, index: Int): String = keys[index / 2]
}
