// Stand-in for androidx.fragment's obfuscated transition effect (androidx.fragment.app.g; newer than
// the served fragment 1.3.6) (not served): a plain class with only the member DispatchRunnable3 id 27
// reads: the operation entries (unnamed.OperationEntry) whose effects it completes.
package androidx.fragment.app;

public class g {
    public final java.util.List<Object> c = new java.util.ArrayList<>();

    /** Whether the transition is a pop (ActionRunnable 7). */
    public boolean o;
}
