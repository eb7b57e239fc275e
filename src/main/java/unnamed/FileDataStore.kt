/*
 * Reads one value from a single file through a DataStore Serializer. If the file does not exist,
 * it returns the serializer's default value instead. Reads are refused after close.
 */
package unnamed

import androidx.datastore.core.Serializer
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileDataStore(
    val file: File,
    val serializer: Serializer<Any?>
) : Closeable {

    val closed = AtomicBoolean(false)

    open suspend fun readFromFile(): Any? {
        // After close() this throws IllegalStateException. close only sets the flag, so a read
        // that has already passed this check still completes.
        check(!closed.get()) {
            "This scope has already been closed."
        }

        return try {
            file.inputStream().use { input ->
                serializer.readFrom(input)
            }
        } catch (ex: FileNotFoundException) {
            // fall back to the default value only when the file is really missing
            if (file.exists()) {
                FileInputStream(file).use { input ->
                    serializer.readFrom(input)
                }
            } else {
                serializer.defaultValue
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
