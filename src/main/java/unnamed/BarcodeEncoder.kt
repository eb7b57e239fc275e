package unnamed

import java.util.EnumMap

/** Encodes text as a barcode of the given format into a grid of modules. */
interface BarcodeEncoder {
    @Throws(EncodingException::class)
    fun encodeWithFormat(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid
}
