// Not a stand-in: the real androidx.fragment FragmentManager keeps its queue of launched
// IntentSenders and its fragment lookup by "who" package-private. This small helper in the same
// package opens them for the IntentSender result code in unnamed.DelegateHolder.onActivityResult.
package androidx.fragment.app;

import unnamed.LaunchedFragmentRecord;

public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    /** Takes the oldest launch still waiting for its result, or null when none is left. */
    public static LaunchedFragmentRecord pollLaunchedFragment(FragmentManager manager) {
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollFirst();
        return info == null ? null : new LaunchedFragmentRecord(info.mWho, info.mRequestCode);
    }

    public static Fragment findFragmentByWho(FragmentManager manager, String who) {
        return manager.findFragmentByWho(who);
    }

    /** The fragment whose child manager this is (FragmentManager.getParent), or null at the top. */
    public static Fragment getParent(FragmentManager manager) {
        return manager.getParent();
    }

    /** The context of the manager's host (FragmentManager.getHost().getContext()). */
    public static android.content.Context getHostContext(FragmentManager manager) {
        return manager.getHost().getContext();
    }

    // The manager's own lifecycle-callbacks dispatcher, one call per event (its methods are
    // package-private). The created events pass no saved state.
    public static void dispatchOnFragmentPreAttached(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentPreAttached(f, onlyRecursive); }
    public static void dispatchOnFragmentAttached(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentAttached(f, onlyRecursive); }
    public static void dispatchOnFragmentPreCreated(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentPreCreated(f, null, onlyRecursive); }
    public static void dispatchOnFragmentCreated(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentCreated(f, null, onlyRecursive); }
    public static void dispatchOnFragmentActivityCreated(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentActivityCreated(f, null, onlyRecursive); }
    public static void dispatchOnFragmentViewCreated(FragmentManager m, Fragment f, android.view.View v, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentViewCreated(f, v, null, onlyRecursive); }
    public static void dispatchOnFragmentStarted(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentStarted(f, onlyRecursive); }
    public static void dispatchOnFragmentResumed(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentResumed(f, onlyRecursive); }
    public static void dispatchOnFragmentPaused(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentPaused(f, onlyRecursive); }
    public static void dispatchOnFragmentStopped(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentStopped(f, onlyRecursive); }
    public static void dispatchOnFragmentSaveInstanceState(FragmentManager m, Fragment f, android.os.Bundle outState, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentSaveInstanceState(f, outState, onlyRecursive); }
    public static void dispatchOnFragmentViewDestroyed(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentViewDestroyed(f, onlyRecursive); }
    public static void dispatchOnFragmentDestroyed(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentDestroyed(f, onlyRecursive); }
    public static void dispatchOnFragmentDetached(FragmentManager m, Fragment f, boolean onlyRecursive) { m.getLifecycleCallbacksDispatcher().dispatchOnFragmentDetached(f, onlyRecursive); }

    /** Fragment.callStartTransitionListener, package-private in the real class. */
    public static void callStartTransitionListener(Fragment f, boolean calledFromOnStartTransitionListener) { f.callStartTransitionListener(calledFromOnStartTransitionListener); }
    /** The fragment's enter shared-element callback (Fragment.getEnterTransitionCallback). */
    public static androidx.core.app.SharedElementCallback getEnterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }

    /** A new manager of the package-private FragmentManagerImpl, as a host creates (BaseActivityController). */
    public static FragmentManager newFragmentManager() {
        return new FragmentManagerImpl();
    }
}
