package unnamed

import java.util.EnumMap

/**
 * The Codabar barcode writer that AppUtilities.encodeWithFormat picks by format. This build carries
 * no symbol tables for it, so every request ends in [EncodingException].
 */
class CodabarBarcodeEncoder : BarcodeEncoder {
    @Throws(EncodingException::class)
    override fun encodeWithFormat(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        throw EncodingException("No Codabar encoding in this build for format ${BarcodeFormats.nameOf(format)}")
    }
}
