// Stand-in for ML Kit's recognition call (renamed): reads the text in the image with the client's
// recognizer. ML Kit is not served, so it finds no text.
package unnamed

import com.google.mlkit.vision.text.Text
import java.util.concurrent.Callable

class RecognizeCall(val client: RecognizerClient, val image: InputImage) : Callable<Any?> {
    override fun call(): Any? = Text("", emptyList())
}
