package unnamed

/** The OCR language and engine chosen in the settings (ML Kit's English by default). */
object OcrSettings {
    val language: String
        get() = PreferenceUtils.getPreferences().getString("pref_ocr_language", "en") ?: "en"

    fun getRecognizer(): OcrRecognizer =
        if (PreferenceUtils.getPreferences().getString("pref_ocr_recognizer", null) == OcrRecognizer.Tesseract.name) {
            OcrRecognizer.Tesseract
        } else {
            OcrRecognizer.GoogleMLKit
        }
}
