// Stand-in for androidx.fragment's obfuscated special-effects operation (androidx.fragment.app.d0) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package androidx.fragment.app;

public class d0 {
    public Fragment c;
    public final State a = new State();

    /** The state the operation leaves its fragment's view in; applying it does nothing here. */
    public static class State {
        public void b(android.view.View view, android.view.ViewGroup container) {}
    }
}
