// Stand-in for ML Kit's DownloadConditions (com.google.mlkit.common.model), which is not served:
// no conditions.
package com.google.mlkit.common.model;

public class DownloadConditions {
    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
