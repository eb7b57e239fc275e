// Stand-in for androidx.fragment's obfuscated animation effect (androidx.fragment.app.c; newer than the
// served fragment 1.3.6) (not served): the effect, its operation info (c) and that info's operation (a),
// whose completion call (c) does nothing here.
package androidx.fragment.app;

public class c {
    public final Info c = new Info();

    public static class Info {
        public final Operation a = new Operation();
    }

    public static class Operation {
        public void c(Object effect) {}
    }
}
