// Stand-in for InMobi's obfuscated internal class Ud (not served): the video-size call that
// unnamed.VideoSizeListener makes; it does nothing.
package com.inmobi.media;

public class Ud {
    public static void a(Ud target, android.media.MediaPlayer mediaPlayer, int width, int height) {}
}
