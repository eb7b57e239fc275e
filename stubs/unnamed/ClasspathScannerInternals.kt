// Stand-ins for the library internals that ClasspathScanner's merged lambdas reach (not held by any
// served package's public API): okio's zip reader pieces (ZipEntry, EndOfCentralDirectory,
// ZipFileSystem, ZipUtils) for the class-path roots, the saved-state view model provider
// (ListSource), the saved-state recreator (LifecycleCallbacks), Koin's scope internals (Scope,
// ScopeHolder, ScopeValues, ScopeRegistry) and the serial descriptor hash (DescriptorImpl,
// DescriptorHashes). Only the members called.
package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import okio.BufferedSource
import okio.FileSystem
import java.io.IOException

/** One central-directory entry of a zip: its name and where its local header starts. */
class ZipEntry(val name: String, val localHeaderOffset: Long)

class EndOfCentralDirectory(val entryCount: Long, val centralDirectoryOffset: Long, val commentLength: Int)

/** A zip read as a file system: its entries by path. */
class ZipFileSystem(val zipPath: Path2, val fileSystem: FileSystem, val entries: Map<Path2, ZipEntry>)

object ZipUtils {
    /** Reads one central directory file header (signature 0x02014b50). */
    fun readEntry(source: BufferedSource): ZipEntry {
        val signature = source.readIntLe()
        if (signature != 0x02014b50) throw IOException("bad zip: expected ${toHexString(0x02014b50)} but was ${toHexString(signature)}")
        // Versions, flags, method, time, date, crc and both sizes.
        source.skip(24L)
        val nameLength = source.readShortLe().toInt() and 0xffff
        val extraLength = source.readShortLe().toInt() and 0xffff
        val commentLength = source.readShortLe().toInt() and 0xffff
        // Disk number and internal and external attributes.
        source.skip(8L)
        val localHeaderOffset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength.toLong())
        source.skip(extraLength.toLong() + commentLength)
        return ZipEntry(name, localHeaderOffset)
    }

    fun buildEntryMap(entries: List<ZipEntry>): Map<Path2, ZipEntry> =
        entries.associateBy { Path2.of("/" + it.name) }

    fun toHexString(value: Int): String = "0x" + Integer.toHexString(value)
}

/** The owner whose saved-state view model is built. */
interface ListSource {
    fun build(): Any?
}

/** Restores saved state once the owner is created; nothing is saved here, so it does nothing. */
class LifecycleCallbacks(val host: LifecycleOwner) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {}
}

class ScopeInstance(val component: Any?)

class ScopeValues {
    fun clear() {}
}

class ScopeHolder(val logger: Any, val registry: Any)

class KoinHolder(val instanceRegistry: Any)

class ScopeRegistry(val koin: KoinHolder) {
    val scopesById: MutableMap<String, Scope> = HashMap()
}

class Scope(val holder: ScopeHolder, val id: String) {
    val instances: MutableList<ScopeInstance> = ArrayList()
    var isClosed = false
    var parentShutdown: Any? = null
    var threadLocal: ThreadLocal<Any?>? = null
}

interface DescriptorImpl {
    val typeParameters: List<Any?>
}

object DescriptorHashes {
    fun compute(descriptor: DescriptorImpl, typeParameters: List<Any?>): Int =
        31 * descriptor.javaClass.name.hashCode() + typeParameters.hashCode()
}
