// Stand-in for DataStore's MulticastFileObserver (datastore-core 1.0.0 on the classpath has none),
// under the obfuscated name the file-watch code uses: one platform FileObserver per directory that
// passes each moved-in or written file name to every listener in a; b is the lock and c the
// watchers by directory path. Only the members called.
package unnamed

import android.os.FileObserver
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("DEPRECATION")
class ly2(path: String) : FileObserver(path, MOVED_TO or CLOSE_WRITE) {
    @JvmField val a = CopyOnWriteArrayList<(String?) -> Unit>()

    override fun onEvent(event: Int, path: String?) {
        for (listener in a) listener(path)
    }

    companion object {
        @JvmField val b = Any()
        @JvmField val c = HashMap<String, ly2>()
    }
}
