package unnamed

import android.content.Context
import com.talsania.aiassistant.AIAnywhereApplication

/** The OCR language list, built once from the resources (TaskSuspendLambda kind 11) and kept here. */
object OcrLanguages {
    val context: Lazy<Context> = lazy { AIAnywhereApplication.instance }

    var cachedLanguages: List<OcrLanguage> = emptyList()
}
