// Stand-in for androidx.emoji2.viewsintegration.EmojiEditableFactory (the served emoji2-views-helper keeps it package-private, out of the merged code's reach): the shared
// Editable.Factory an emoji-aware EditText uses, with its lazily created instance and watcher class.
package androidx.emoji2.viewsintegration;

import android.text.Editable;

public class EmojiEditableFactory extends Editable.Factory {
    public static final Object sInstanceLock = new Object();
    public static volatile Editable.Factory sInstance;
    public static Class<?> sWatcherClass;
}
