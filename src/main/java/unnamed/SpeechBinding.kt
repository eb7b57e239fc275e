package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/** View binding of dialog_show_rms_speech.xml: the speech level view and a close button. */
class SpeechBinding(private val rootView: View) : ViewBinding {
    @JvmField val viewSpeech: SpeechRmsView = rootView.findViewById(R.id.viewSpeech)
    @JvmField val btnClose: ImageView = rootView.findViewById(R.id.btnClose)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SpeechBinding =
            bind(BindingInflater.inflateView(inflater, R.layout.dialog_show_rms_speech, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): SpeechBinding = SpeechBinding(view)
    }
}
