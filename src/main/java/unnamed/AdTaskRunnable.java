/*
 * Defers one of three static calls on the owner object until the runnable is run, and the kind
 * code fixed at construction picks the call.
 */
package unnamed;

import com.inmobi.media.va;

public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final String argument;
    public final va owner;

    public AdTaskRunnable(va owner, String argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 each select their own call; every other value, negatives included, takes
        // the default call.
        switch (kind) {
            case 0:
                va.b(owner, argument);
                break;
            case 1:
                va.a(owner, argument);
                break;
            default:
                va.c(owner, argument);
                break;
        }
    }
}
