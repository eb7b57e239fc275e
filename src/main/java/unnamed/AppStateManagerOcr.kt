package unnamed

/** The language the selected area's text is recognized in; set when the user chooses it (ChooseLanguage). */
private var chosenRecognitionLanguage: RecognitionLanguage? = null

var AppStateManager.recognitionLanguage: RecognitionLanguage
    get() = chosenRecognitionLanguage!!
    set(value) {
        chosenRecognitionLanguage = value
    }

fun AppStateManager.getRecognizerType(): RecognitionLanguage = recognitionLanguage
