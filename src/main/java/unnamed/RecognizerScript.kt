package unnamed

/** The script whose recognizer reads a language; DEFAULT is the Latin one. */
enum class RecognizerScript { JAPANESE, KOREAN, CHINESE, DEVANAGARI, DEFAULT }
