// Stand-in for ML Kit's obfuscated vision pipeline config (zbca, not served): a type only.
package com.google.android.libraries.vision.visionkit.pipeline;

public class zbca {
}
