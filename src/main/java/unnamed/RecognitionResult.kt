package unnamed

import android.graphics.Rect

/** Text read from an image: its language code, the text and the boxes it was found in. */
data class RecognitionResult(val langCode: String, val result: String, val boundingBoxes: List<Rect>)
