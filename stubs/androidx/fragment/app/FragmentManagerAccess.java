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
}
