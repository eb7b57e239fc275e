/*
 * Decorates a KeyListener so that delete and forward-delete presses go first to
 * EditableKeyHelper.handleDelete. Every other method forwards to the wrapped listener unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * A wrapper for a platform KeyListener that handles delete and forward-delete keys itself
 * before delegating to the wrapped listener.
 */
public final class KeyListenerWrapper implements KeyListener {

    /**
     * Receives every call that this class does not consume itself.
     */
    public final KeyListener wrapped;
    public final KeyHelper metaHelper;

    /**
     * Wraps a KeyListener.
     */
    public KeyListenerWrapper(KeyListener wrapped) {
        this.wrapped = wrapped;
        metaHelper = new KeyHelper(18);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        wrapped.clearMetaKeyState(view, content, states);
    }

    @Override
    public int getInputType() {
        return wrapped.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        // Delete and forward-delete are handled here first
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            handled = EditableKeyHelper.handleDelete(content, event, false);
        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            handled = EditableKeyHelper.handleDelete(content, event, true);
        } else {
            handled = false;
        }
        if (handled) {
            // After a handled delete, meta state is adjusted as the platform does after a
            // keypress. Returning true means the wrapped listener never sees that key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        }
        // Unhandled deletes and all other keys fall through to the wrapped listener.
        return wrapped.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return wrapped.onKeyOther(view, text, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return wrapped.onKeyUp(view, content, keyCode, event);
    }
}
