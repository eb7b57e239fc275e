/*
 * Runnable that, when run, calls Fa.k with the stored owner and target if submode is 0, and Fa.l
 * with the same pair for any other submode value.
 */
package unnamed;

import com.ironsource.Ca;
import com.ironsource.Fa;

public final class DispatchTask
        implements Runnable {
    public final int submode;
    public final Fa owner;
    public final Ca target;

    public DispatchTask(Fa owner, Ca target, int submode) {
        this.submode = submode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.submode) {
            case 0:
                Fa.k(this.owner, this.target);
                break;
            default:
                Fa.l(this.owner, this.target);
        }
    }
}
