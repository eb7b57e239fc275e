// Stand-in for InMobi's obfuscated internal class hc (not served): the video-size call that
// unnamed.VideoSizeListener makes; it does nothing.
package com.inmobi.media;

public class hc {
    public static void a(hc target, android.media.MediaPlayer mediaPlayer, int width, int height) {}
}
