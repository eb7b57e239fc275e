// Stand-in for Google Mobile Ads' NativeAdOptions (com.google.android.gms.ads.nativead), which is
// not served: only the members the app calls. It keeps the media aspect ratio, the AdChoices
// placement and the video options a native-ad request asks for.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;
    private final VideoOptions videoOptions;

    private NativeAdOptions(int mediaAspectRatio, int adChoicesPlacement, VideoOptions videoOptions) {
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public static final class Builder {
        private int mediaAspectRatio = 1;
        private int adChoicesPlacement = 1;
        private VideoOptions videoOptions;

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(mediaAspectRatio, adChoicesPlacement, videoOptions);
        }
    }

    public static final int ADCHOICES_TOP_RIGHT = 1;
}
