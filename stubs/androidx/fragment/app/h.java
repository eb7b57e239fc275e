// Stand-in for androidx.fragment's obfuscated special-effects container (androidx.fragment.app.h; newer than
// the served fragment 1.3.6) (not served): only the member TaskRunnable kind 23 calls; no effects here, so it does nothing.
package androidx.fragment.app;

public class h {
    public void a(d0 operation) {}
}
