// Stand-in for ML Kit's obfuscated vision pipeline (zbc, not served): holds its config and path;
// it runs nothing.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import com.google.android.libraries.vision.visionkit.pipeline.zbca;

public class zbc {
    protected final zbca config;
    protected final String path;

    public zbc(zbca config, String path) {
        this.config = config;
        this.path = path;
    }
}
