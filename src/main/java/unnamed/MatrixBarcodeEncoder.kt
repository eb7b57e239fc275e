package unnamed

import java.util.EnumMap

/**
 * The matrix (Data Matrix, PDF 417) barcode writer that AppUtilities.encodeWithFormat picks by format. This build carries
 * no symbol tables for it, so every request ends in [EncodingException].
 */
class MatrixBarcodeEncoder(val kind: Int) : BarcodeEncoder {
    @Throws(EncodingException::class)
    override fun encodeWithFormat(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        throw EncodingException("No matrix (Data Matrix, PDF 417) encoding in this build for format ${BarcodeFormats.nameOf(format)}")
    }
}
