// Stand-in for the media player's audio-focus change listener (media3's, not served), which the
// first commit's AudioFocusManager creates: each focus change is posted to the player's handler as
// DispatchRunnable kind 0, which updates the manager. Listener is the player's side of the manager.
package unnamed

import android.media.AudioManager
import android.os.Handler

class FocusHolder(@JvmField val focusManager: AudioFocusManager, private val handler: Handler) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        handler.post(DispatchRunnable(focusChange, 0, this))
    }

    class Listener(@JvmField val player: PlayerImpl)
}
