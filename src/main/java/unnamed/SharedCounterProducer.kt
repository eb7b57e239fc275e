/*
 * Produces, by mode, the lock file, the count file or a native shared counter for the store. File
 * paths are built by appending the name directly to the directory path, and each file passes
 * through prepareFile before it is returned. The counter path reuses mode 0, so it maps the lock
 * file.
 */
package unnamed

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException

class SharedCounterProducer(private val store: SharedCounterStore, private val mode: Int) :
    () -> Any {

    override fun invoke(): Any = when(mode) {
        0 -> store.run {
            File(
                directory.absolutePath + lockFileName
            ).also { prepareFile(it) }
        }
        1 -> {
            System.loadLibrary("datastore_shared_counter")
            val sharedCounterFile = SharedCounterProducer(store, 0)() as File

            val fd = ParcelFileDescriptor.open(
                sharedCounterFile,
                ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE
            )
            // The descriptor is closed in finally whether truncation or mapping succeeds or
            // throws.
            try {
                val truncateResult = SharedCounter.nativeCounter.nativeTruncateFile(fd.fd)

                if (truncateResult != 0) throw IOException("Failed to truncate counter file")

                val address = SharedCounter.nativeCounter.nativeCreateSharedCounter(fd.fd)

                if (address < 0) throw IOException("Failed to mmap counter file")

                SharedCounter(address)
            } finally {
                fd?.close()
            }
        }
        else -> store.run {
            File(
                directory.absolutePath + countFileName
            ).also { prepareFile(it) }
        }
    }

}
