package unnamed

import java.util.EnumMap

/**
 * The Aztec barcode writer that AppUtilities.encodeWithFormat picks by format. This build carries
 * no symbol tables for it, so every request ends in [EncodingException].
 */
class AztecBarcodeEncoder(val kind: Int) : BarcodeEncoder {
    @Throws(EncodingException::class)
    override fun encodeWithFormat(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        throw EncodingException("No Aztec encoding in this build for format ${BarcodeFormats.nameOf(format)}")
    }
}
