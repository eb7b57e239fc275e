// Stand-in for androidx.fragment's obfuscated animator effect (androidx.fragment.app.e; newer than
// the served fragment 1.3.6) (not served): shaped as the animation effect c, whose operation's
// completion call does nothing here.
package androidx.fragment.app;

public class e extends c {
}
