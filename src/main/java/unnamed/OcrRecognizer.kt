package unnamed

/** The engine an OCR language is read with. */
enum class OcrRecognizer {
    GoogleMLKit,
    Tesseract,
}
