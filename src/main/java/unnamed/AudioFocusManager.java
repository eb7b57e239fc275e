/*
 * Tracks an audio focus state and the volume multiplier it implies, and pushes multiplier changes
 * to the player reached through the listener. setFocusState records the new state and picks 0.2
 * for the duck state or 1.0 otherwise. Only when that value changes does it send player.volume
 * times the multiplier through sendRendererMessage. resetFocus abandons the platform focus request
 * on older SDKs and then returns the state to no focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusManager {
    public final AudioManager audioManager;
    public FocusHolder.Listener listener;

    /**
     * Starts at 1.0, so no message is sent until a state change actually alters it.
     */
    public float volumeMultiplier;
    public int focusState;

    public AudioFocusManager(Context context, Handler eventHandler, FocusHolder.Listener listener) {
        Context applicationContext = context.getApplicationContext();
        audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(audioManager);
        this.listener = listener;
        volumeMultiplier = 1.0f;
        focusListener = new FocusHolder(this, eventHandler);
        focusState = AUDIO_FOCUS_STATE_NO_FOCUS;
    }

    public final void abandonFocus() {
        if (focusState == AUDIO_FOCUS_STATE_NO_FOCUS || focusState == AUDIO_FOCUS_STATE_HAVE_FOCUS) {
            return;
        }
        // On SDK 26 and above this method releases nothing.
        if (FlagConstants.SDK_INT < 26) {
            FocusHolder localFocusListener = focusListener;
            audioManager.abandonAudioFocus(localFocusListener);
        }
    }

    public final FocusHolder focusListener;

    public final void setFocusState(int mediaSessionId) {
        if (focusState == mediaSessionId) {
            return;
        }
        focusState = mediaSessionId;

        // Example: moving from state 1 to 4 gives 0.2; moving from 4 back to 0 gives 1.0. Moving
        // from 0 to 1 keeps 1.0, so the method returns before notifying the player.
        final float volumeMultiplier2 =
                mediaSessionId == AUDIO_FOCUS_STATE_LOSS_TRANSIENT_CAN_DUCK ? 0.2F : 1.0F;
        float volumeMultiplier1 = this.volumeMultiplier;
        if (volumeMultiplier1 == volumeMultiplier2) {
            return;
        }
        this.volumeMultiplier = volumeMultiplier2;
        final FocusHolder.Listener playbackHolder = listener;
        if (playbackHolder != null) {
            final PlayerImpl player = playbackHolder.player;
            // If player.audioFocusManager is this manager, a player volume of 0.5 sends 0.5 × 0.2
            // = 0.1 while ducked.
            player.sendRendererMessage(1,
                    2,
                    player.volume * player.audioFocusManager.volumeMultiplier);
        }
    }

    /**
     * Both arguments are ignored and the result is always 1.
     */
    public final int resetFocus(int behavior, boolean playWhenReady) {
        abandonFocus();
        setFocusState(AUDIO_FOCUS_STATE_NO_FOCUS);
        return 1;
    }

    public static final int AUDIO_FOCUS_STATE_NO_FOCUS =
            0;
    public static final int AUDIO_FOCUS_STATE_HAVE_FOCUS =
            1;
    public static final int AUDIO_FOCUS_STATE_LOSS_TRANSIENT_CAN_DUCK =
            4;
}
