// Stand-in for the media player's audio-focus change listener (the player's own AudioFocusManager chain is
// out of the build): holds a focus manager that records its state and has no player attached.
package unnamed

class FocusHolder {
    @JvmField val focusManager = Manager()

    class Manager {
        @JvmField var listener: Listener? = null
        @JvmField var focusState = 0

        fun setFocusState(state: Int) {
            focusState = state
        }

        fun abandonFocus() {}
    }

    class Listener(@JvmField val player: Player)

    interface Player {
        fun applyAudioFocus(playWhenReady: Int, reason: Int, playState: Int)

        fun currentPlayState(): Int
    }
}
