/*
 * A video size listener that passes its target, the player, the width and the height to a static
 * method chosen by kind: Ud.a for kind 0 and hc.a for any other kind. The target must be of the
 * matching class, or the cast throws.
 */
package unnamed;

import android.media.MediaPlayer;

import com.inmobi.media.Ud;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final Object target;

    public VideoSizeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        switch (this.kind) {
            case 0:
                Ud.a((Ud) target, mediaPlayer, width, height);
                break;
            default:
                com.inmobi.media.hc.a((com.inmobi.media.hc) target, mediaPlayer, width, height);
                break;
        }
    }
}
