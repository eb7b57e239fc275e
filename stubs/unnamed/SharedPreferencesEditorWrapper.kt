// Stand-in for the editor wrapper of a SharedPreferences wrapper: every write and commit goes to
// the wrapped editor.
package unnamed

import android.content.SharedPreferences

class SharedPreferencesEditorWrapper(@JvmField val editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor
