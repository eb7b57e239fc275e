/*
 * Subclass that only forwards a config and a path string to the zbc base constructor.
 */
package unnamed;

import com.google.android.libraries.vision.visionkit.pipeline.alt.zbc;
import com.google.android.libraries.vision.visionkit.pipeline.zbca;

public final class VisionPipeline extends zbc {
    public VisionPipeline(zbca config, String path) {
        super(config, path);
    }
}
