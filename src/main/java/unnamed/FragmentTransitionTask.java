/*
 * Runnable that acts on one fragment's transitions: action 0 starts its postponed enter
 * transition, and any other value notifies the start-transition listener with false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionTask implements Runnable {
    public final int action;
    public final Fragment fragment;

    /**
     * The fragment comes first and the action selector second, unlike the field order.
     */
    public FragmentTransitionTask(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.startPostponedEnterTransition();
                break;
            default:
                androidx.fragment.app.FragmentManagerAccess.callStartTransitionListener(this.fragment, false);
                break;
        }
    }
}
