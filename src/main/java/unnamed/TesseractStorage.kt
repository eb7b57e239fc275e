package unnamed

import android.content.Context
import com.talsania.aiassistant.AIAnywhereApplication
import java.util.logging.Logger

/** Where Tesseract's language files live: tesseract/tessdata under the app's files directory. */
object TesseractStorage {
    val appContext: Lazy<Context> = lazy { AIAnywhereApplication.instance }

    val logger: Lazy<Logger> = lazy { Logger.getLogger("TesseractStorage") }
}
