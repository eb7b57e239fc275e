// Stand-in for androidx.fragment's obfuscated special-effects operation (androidx.fragment.app.d0) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package androidx.fragment.app;

public class d0 {
    /** The operation's fragment (ActionRunnable 7). */
    public Fragment c;
}
