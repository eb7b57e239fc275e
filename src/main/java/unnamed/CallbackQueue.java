/*
 * Pairs one AdCallback, fixed at construction, with a raw ArrayList that starts empty for callers
 * to fill.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackQueue {
    public final AdCallback callback;
    public final ArrayList items = new ArrayList<>();

    public CallbackQueue(AdCallback callback) {
        this.callback = callback;
    }
}
