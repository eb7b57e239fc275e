package unnamed

import android.content.Context
import java.io.File

/** The app's cache directory for stored data. */
class DataCacheManager(val context: Context) {
    val cacheDir: File get() = File(context.cacheDir, "data").apply { mkdirs() }
}
