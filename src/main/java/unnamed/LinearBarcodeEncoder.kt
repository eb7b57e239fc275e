package unnamed

import java.util.EnumMap

/**
 * The linear (Code 39, Code 93, Code 128, ITF) barcode writer that AppUtilities.encodeWithFormat picks by format. This build carries
 * no symbol tables for it, so every request ends in [EncodingException].
 */
class LinearBarcodeEncoder(val kind: Int) : BarcodeEncoder {
    @Throws(EncodingException::class)
    override fun encodeWithFormat(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        throw EncodingException("No linear (Code 39, Code 93, Code 128, ITF) encoding in this build for format ${BarcodeFormats.nameOf(format)}")
    }
}
