package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/** Starts [intent] from [fragment] when invoked (kind 11 opens a chat). */
class StartActivityAction(
    @JvmField val fragment: Fragment,
    @JvmField val intent: Intent,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(intent)
    }
}
