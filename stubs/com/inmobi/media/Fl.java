// Stand-in for InMobi's obfuscated com.inmobi.media.Fl (SDK not served): the two parser steps that
// ParserInvoker defers; they read nothing.
package com.inmobi.media;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import org.xmlpull.v1.XmlPullParser;

public class Fl {
    public static Object a(XmlPullParser parser, Fl helper, ArrayList<?> results, Ref.ObjectRef<?> first, ArrayList<?> second) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(XmlPullParser parser, Fl helper, Ref.BooleanRef second, Ref.BooleanRef first, ArrayList<?> results) {
        return kotlin.Unit.INSTANCE;
    }
}
