package unnamed

/**
 * The recognizer a recognition language belongs to. Recognizers are picked by ordinal: 0 the
 * primary text recognizer, 1 the secondary one.
 */
enum class RecognizerEngine { PRIMARY, SECONDARY }
