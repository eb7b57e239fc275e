/*
 * Static helpers that fetch the audio system service from a Context and register or unregister a
 * device-change callback on it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.os.Handler;

public abstract class AudioDeviceCallbacks {
    /**
     * Callbacks are delivered on the given handler's thread; pass the same callback object to
     * unregisterDeviceCallback to stop them.
     */
    public static void registerDeviceCallback(Context context, AudioDeviceCallback audioDeviceCallback, Handler handler) {
        Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
        // Throws NullPointerException at once if the service lookup returned null.
        systemService.getClass();
        ((AudioManager) systemService).registerAudioDeviceCallback(audioDeviceCallback, handler);
    }

    public static void unregisterDeviceCallback(Context context, AudioDeviceCallback audioDeviceCallback) {
        Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
        systemService.getClass();
        ((AudioManager) systemService).unregisterAudioDeviceCallback(audioDeviceCallback);
    }
}
