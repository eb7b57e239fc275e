// Stand-in for androidx.fragment's obfuscated special-effects controller (androidx.fragment.app.e0; the real one keeps its operation lists private) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package androidx.fragment.app;

public class e0 {
    public final java.util.List<d0> b = new java.util.ArrayList<>();
    public final java.util.List<d0> c = new java.util.ArrayList<>();
}
