/*
 * Feeds speech recognizer events into ChatActivity. The sound level drives the visualizer in the
 * RMS dialog, and recognized text replaces the message box contents. The dialog is dismissed when
 * speech ends or recognition fails.
 */
package unnamed

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.ChatActivity

class SpeechListener(val activity: ChatActivity) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle) {
    }

    override fun onBeginningOfSpeech() {

    }

    override fun onRmsChanged(rmsdB: Float) {
        try {
            // Returns before touching the dialog's binding unless the dialog is attached and
            // visible; the level is multiplied by 8 before it reaches the view.
            if (!activity.rmsDialog.isAdded || !activity.rmsDialog.isVisible) {
                return
            }
            val speech = activity.rmsDialog
            try {
                if (speech.isAdded && speech.isVisible) {
                    speech.binding!!.viewSpeech.speechRms = rmsdB * 8
                    LogUtils.d("zo day")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }

    override fun onEndOfSpeech() {
        activity.rmsDialog.dismiss()
    }

    override fun onError(error: Int) {
        // Every error code gets the same generic toast.
        activity.rmsDialog.dismiss()
        Toast.makeText(
            activity,
            activity.getString(R.string.an_error_occurred_please_try_again_later),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onResults(results: Bundle) {
        val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // All alternatives are joined with spaces rather than taking only the first; a missing
        // list gives an empty string, which clears the field, and the cursor then moves to the
        // end.
        val result = matches?.joinToString(" ") ?: ""
        activity.binding.edtMessage.setText(result)
        activity.binding.edtMessage.setSelection(activity.binding.edtMessage.text.length)
    }

    override fun onPartialResults(partialResults: Bundle) {
    }

    override fun onEvent(eventType: Int, params: Bundle) {
    }
}
