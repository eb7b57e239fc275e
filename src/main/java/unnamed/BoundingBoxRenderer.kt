package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * The OCR screen's word lookup (FragmentCallbacks' text lookup): shows the clicked word with its
 * source and target languages. No dictionary or translator is served here, so nothing more is looked up.
 */
class BoundingBoxRenderer(val context: Context, val text: String, val sourceLang: String, val targetLang: String) {
    fun render() {
        AlertDialog.Builder(context).setTitle(text).setMessage("$sourceLang → $targetLang")
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
