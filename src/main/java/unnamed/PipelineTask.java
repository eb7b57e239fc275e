/*
 * A Runnable that carries a pipeline, a component, a parameter map, a wrapper and two strings.
 * When run, it forwards all of them to one of two static methods of the pipeline class, chosen by
 * kind.
 */
package unnamed;

import java.util.Map;

public final class PipelineTask implements Runnable {

    public final int kind;
    public final com.mbridge.msdk.config.component.pipeline.a pipeline;
    public final com.mbridge.msdk.config.component.base.b component;
    public final Map params;
    public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper;
    public final String value;
    public final String key;

    public PipelineTask(com.mbridge.msdk.config.component.pipeline.a pipeline, com.mbridge.msdk.config.component.base.b component, Map params, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, String value, String key, int kind) {
        this.kind = kind;
        this.pipeline = pipeline;
        this.component = component;
        this.params = params;
        this.wrapper = wrapper;
        this.value = value;
        this.key = key;
    }

    @Override
    public final void run() {
        // kind 0 calls b; every other value, not only 1, calls a, with the same arguments in the
        // same order.
        switch (this.kind) {
            case 0:
                com.mbridge.msdk.config.component.pipeline.a.b(pipeline, this.component, this.params, this.wrapper, this.value, this.key);
                return;
            default:
                com.mbridge.msdk.config.component.pipeline.a.a(pipeline, this.component, this.params, this.wrapper, this.value, this.key);
                return;
        }
    }
}
