/*
 * Holds one shared VideoOptions, built when the companion is initialized, that starts videos
 * muted.
 */
package unnamed

import com.google.android.gms.ads.VideoOptions

abstract class VideoAdOptionsHolder {
    companion object {
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
    }
}
