package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The floating assistant's OCR result screen: its action recognizes the text of [capturedBitmap]
 * (DispatchFunction2 kind 4); [processing] is true while a recognition runs.
 */
class OcrFragment : Fragment() {
    var processing = false
    var capturedBitmap: Bitmap? = null

    /** The last recognized text; null when nothing was found. */
    var recognizedText: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OcrBinding.inflate(inflater, container, false)
        binding.actionLayout.setOnClickListener { DispatchFunction2(4, this, binding).invoke() }
        return binding.root
    }
}
