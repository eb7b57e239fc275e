package unnamed

/**
 * The barcode formats by position; a format is passed around as its position in this list.
 */
object BarcodeFormats {
    private val names = listOf(
        "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF",
        "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"
    )

    /** The format's position, or -1 for a value outside the list. */
    fun indexOf(format: Int): Int = if (format in names.indices) format else -1

    fun nameOf(format: Int): String = names.getOrElse(format) { format.toString() }
}
