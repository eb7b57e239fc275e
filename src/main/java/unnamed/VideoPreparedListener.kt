package unnamed

import android.media.MediaPlayer

/**
 * Starts an intro video once its player is prepared. [binding] is the dialog's binding and [kind]
 * numbers the dialog (0 overlay permission, 1 chat with PDF, 2 quick action); every kind starts
 * playback the same way.
 */
class VideoPreparedListener(val binding: Any, val kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
