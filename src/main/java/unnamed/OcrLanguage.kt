package unnamed

/**
 * A language OCR can read: [code] as stored in the settings, [displayName], whether it is ready to
 * use ([isDownloaded]; Tesseract's once its .traineddata file is installed), whether it reads right
 * to left, the engine and the engine's own code for it; [isUnrecommended] flags a Tesseract language
 * ML Kit reads too.
 */
class OcrLanguage(
    val code: String,
    val displayName: String,
    val isDownloaded: Boolean,
    val isRtl: Boolean,
    val recognizer: OcrRecognizer,
    val recognizerCode: String,
    var isUnrecommended: Boolean = false,
) {
    constructor(code: String, displayName: String, isDownloaded: Boolean, recognizer: OcrRecognizer, recognizerCode: String) :
        this(code, displayName, isDownloaded, false, recognizer, recognizerCode)
}
