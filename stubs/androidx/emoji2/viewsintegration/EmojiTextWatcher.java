// Stand-in for androidx.emoji2.viewsintegration.EmojiTextWatcher (the served emoji2-views-helper keeps it package-private, out of the merged code's reach): the watcher an
// emoji-aware EditText adds to itself; without emoji processing it leaves the text as typed.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmojiTextWatcher implements TextWatcher {
    private final EditText editText;

    public EmojiTextWatcher(EditText editText) { this.editText = editText; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override public void afterTextChanged(Editable s) {}
}
