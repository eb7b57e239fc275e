package unnamed

import java.util.EnumMap

/**
 * The EAN/UPC barcode writer that AppUtilities.encodeWithFormat picks by format. This build carries
 * no symbol tables for it, so every request ends in [EncodingException].
 */
class EanUpcBarcodeEncoder(val kind: Int) : BarcodeEncoder {
    @Throws(EncodingException::class)
    override fun encodeWithFormat(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        throw EncodingException("No EAN/UPC encoding in this build for format ${BarcodeFormats.nameOf(format)}")
    }
}
