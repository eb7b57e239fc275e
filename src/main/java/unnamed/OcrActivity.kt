package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the OCR screen (OcrFragment) for the area last captured by the circling (AppStateManager.previewBitmap). */
class OcrActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, OcrFragment().apply { capturedBitmap = AppStateManager.previewBitmap }).commit()
    }
}
