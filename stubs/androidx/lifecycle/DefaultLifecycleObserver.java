// Stand-in for lifecycle-common-java8's DefaultLifecycleObserver (not served with lifecycle 2.3.1):
// a lifecycle observer whose callbacks all default to doing nothing; lifecycle-common's
// FullLifecycleObserver adapter dispatches to it.
package androidx.lifecycle;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {
    @Override default void onCreate(LifecycleOwner owner) {}
    @Override default void onStart(LifecycleOwner owner) {}
    @Override default void onResume(LifecycleOwner owner) {}
    @Override default void onPause(LifecycleOwner owner) {}
    @Override default void onStop(LifecycleOwner owner) {}
    @Override default void onDestroy(LifecycleOwner owner) {}
}
