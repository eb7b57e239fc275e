/*
 * Each instance runs one of many unrelated actions, picked by kind, against target, and casts
 * target to the type that branch needs, so a mismatched target makes the cast throw. The largest
 * branch lists the class loader's classpath roots: directories come straight from file URLs, and
 * each jar is opened as a zip file system. Opening a jar runs the private helpers in this order:
 * readZipFileSystem owns the file handle, readZipEntries scans backward for the
 * end-of-central-directory record, readZip64Directory may replace that record with the Zip64 one,
 * and the central directory is then read entry by entry. Another branch closes a scope and removes
 * it from its registry.
 */
package unnamed

import android.content.Context
import android.app.NotificationManager
import com.talsania.aiassistant.ui.activities.SplashScreenActivity
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService
import com.talsania.aiassistant.ui.services.wigets.WordBreakTextView
import com.inmobi.media.S2
import com.inmobi.media.V5
import com.inmobi.media.Wm
import com.inmobi.media.a2
import com.inmobi.media.bb
import com.inmobi.media.fd
import com.inmobi.media.i3
import com.inmobi.media.ja
import com.inmobi.media.y2
import androidx.lifecycle.LifecycleOwner
import okio.BufferedSource
import okio.FileHandle
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

class ClasspathScanner(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val root = target as ClassPathRoot
                val classLoader: ClassLoader = root.classLoader

                val fileSystem: FileSystem = FileSystem.SYSTEM
                // The empty resource name yields the loader's root locations, and only file: URLs
                // are kept as directory roots on the system file system.
                val dirRoots: List<Pair<FileSystem, Path2>> =
                    Collections.list(classLoader.getResources("")).mapNotNull { url ->
                        if (url.protocol != "file") {
                            null
                        } else {
                            Pair(
                                fileSystem,
                                Path2.of(File(url.toURI()).path)
                            )
                        }
                    }

                // Jars are found only through their manifest resource, so a jar without
                // META-INF/MANIFEST.MF yields no root.
                val resources = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots: List<Pair<ZipFileSystem, Path2>> =
                    resources.mapNotNull { url ->
                        val urlString: String = url.toString()
                        if (!urlString.startsWith("jar:file:")) {
                            return@mapNotNull null
                        }

                        // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" the "!" is at index 17, so
                        // substring(4, 17) gives "file:/a/b.jar" and the zip path becomes
                        // "/a/b.jar"; a URL with no "!" is skipped.
                        val separatorIndex: Int = urlString.indexOf("!", 6)
                        if (separatorIndex == -1) {
                            return@mapNotNull null
                        }
                        // Strip the "jar:" prefix and everything from the "!" on.
                        val zipPath: Path2 =
                            Path2.of(File(URI.create(urlString.substring(4, separatorIndex))).path)
                        val predicate = Callback(null, 26)
                        // A jar root is addressed at ClassPathRoot.ROOT_PATH inside its own zip
                        // file system, while a directory root keeps its absolute path.
                        Pair(
                            readZipFileSystem(fileSystem, zipPath, predicate),
                            ClassPathRoot.ROOT_PATH
                        )
                    }

                // Jar roots come before directory roots in the returned list.
                return jarRoots + dirRoots
            }

            1 -> {
                val source: ListSource = target as ListSource
                return source.build()
            }

            2 -> {
                val host: LifecycleOwner = target as LifecycleOwner
                // The branch runs only for its side effect on the host lifecycle and returns Unit.
                host.lifecycle.addObserver(LifecycleCallbacks(host))
                return Unit
            }

            3 -> {
                val scope: Scope = target as Scope
                val holder: ScopeHolder = scope.holder
                val logger: Logger = holder.logger as Logger
                val id: String = scope.id
                logger.d("|- (-) Scope - id:'" + id + "'")
                val instances = scope.instances
                // Every instance must have a component; the first one without a component throws
                // before anything is cleared, so the scope stays open.
                for (instance in instances) {
                    if (instance.component == null) {
                        throw NullPointerException("null cannot be cast to non-null type org.koin.android.scope.AndroidScopeComponent")
                    }
                }
                instances.clear()
                scope.isClosed = true
                scope.parentShutdown = null
                // ThreadLocal.get reaches only the calling thread's value, so values stored by
                // other threads are not cleared here.
                val threadLocal = scope.threadLocal
                if (threadLocal != null) {
                    val value: ScopeValues? = threadLocal.get() as ScopeValues?
                    if (value != null) {
                        value.clear()
                    }
                }
                scope.threadLocal = null
                val registry: ScopeRegistry = holder.registry as ScopeRegistry
                val instanceRegistry: InstanceRegistry = registry.koin.instanceRegistry as InstanceRegistry
                val factories = (instanceRegistry.instances as ConcurrentHashMap<*, *>).values.toTypedArray()
                // Nothing is collected from the factories, so the check below never fires.
                val scopedFactories = ArrayList<Any>()
                for (factory in factories) {
                }
                val iterator = scopedFactories.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw ClassCastException()
                }
                // Removal by id comes last, so a failure in any earlier step leaves the scope
                // registered.
                registry.scopesById.remove(id)
                return Unit
            }

            // Kind 4 returns target unchanged.
            4 -> return target
            5 -> {
                val descriptor = target as DescriptorImpl
                return DescriptorHashes.compute(descriptor, descriptor.typeParameters)
            }

            6 -> {
                val activity: SplashScreenActivity = target as SplashScreenActivity
                return BillingHelper(activity)
            }

            // This branch and branches 9, 11 to 15 and the final one pass the cast target to a
            // static function and return its result; every kind outside 0 to 15, negatives
            // included, takes the final branch.
            7 -> return V5.a(target as V5)
            8 -> {
                val service: ViewHolderService = target as ViewHolderService
                return service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            9 -> return Wm.a(target as Wm)

            10 -> {
                val view = target as WordBreakTextView
                // The view's runtime class is passed, so a subclass instance gives the subclass.
                return ClassNameHelper(view::class)
            }

            11 -> return a2.e(target as a2)

            12 -> return bb.a(target as bb)
            13 -> return fd.a(target as fd)

            14 -> return i3.b(target as S2)

            15 -> return ja.d(target as ja)
            else -> return y2.a(target as y2)
        }
    }

    /**
     * The handle is closed on both paths; if parsing fails, a failure while closing is attached to
     * the parse error as suppressed and the parse error is rethrown.
     */
    private fun readZipFileSystem(fileSystem: FileSystem, zipPath: Path2, predicate: Callback): ZipFileSystem {
        val handle: FileHandle = fileSystem.openReadOnly(zipPath.toString().toPath())
        val result: ZipFileSystem
        try {
            result = readZipEntries(fileSystem, zipPath, predicate, handle)
        } catch (e: Throwable) {
            try {
                handle.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        // A failure while closing after a successful read is ignored.
        try {
            handle.close()
        } catch (ignored: Throwable) {
        }
        return result
    }

    private fun readZipEntries(
        fileSystem: FileSystem,
        zipPath: Path2,
        predicate: Callback,
        handle: FileHandle
    ): ZipFileSystem {
        // Files under 22 bytes are rejected at once. The scan starts 22 bytes before the end and
        // steps back at most 65536 bytes further, so a 100000-byte file is probed at offsets 99978
        // down to 34442.
        var offset: Long = handle.size() - 22
        if (offset < 0L) {
            throw IOException("not a zip: size=" + handle.size())
        }
        val min: Long = max(offset - 65536L, 0L)
        // Scan backwards for the end of central directory record.
        while (true) {
            // Each probe opens a fresh source at the candidate offset and closes it even when
            // reading throws; a null result means no signature was found there, while an exception
            // such as the spanned check ends the whole scan.
            val source: BufferedSource = handle.source(offset).buffer()
            val result: EndOfCentralDirectory? = try {
                readEndOfCentralDirectory(source)
            } finally {
                source.close()
            }

            if (result != null) {
                val eocd: EndOfCentralDirectory =
                    readZip64Directory(handle, offset, result)

                val entries = ArrayList<ZipEntry>()
                handle.source(eocd.centralDirectoryOffset).buffer().use { entrySource ->
                    var index = 0L
                    // Exactly entryCount entries are read in a row from the central directory; the
                    // predicate only decides which are kept, so rejected entries are still parsed
                    // and checked.
                    while (index < eocd.entryCount) {
                        val entry: ZipEntry = ZipUtils.readEntry(entrySource)
                        // One entry whose local header lies at or past the central directory makes
                        // the whole archive fail.
                        if (entry.localHeaderOffset >= eocd.centralDirectoryOffset) {
                            throw IOException("bad zip: local file header offset >= central directory offset")
                        }

                        if (predicate.invoke(entry) as Boolean) {
                            entries.add(entry)
                        }
                        index++
                    }
                }
                return ZipFileSystem(zipPath, fileSystem, ZipUtils.buildEntryMap(entries))
            }
            offset--
            if (offset < min) {
                throw IOException("not a zip: end of central directory signature not found")
            }
        }
    }

    /**
     * Returns null when the four little-endian bytes at the current position are not the expected
     * signature, which lets the caller keep scanning; a matching record that describes more than
     * one disk throws instead.
     */
    private fun readEndOfCentralDirectory(uo: BufferedSource): EndOfCentralDirectory? {
        val signature: Int = uo.readIntLe()
        if (signature != 101010256) {
            return null
        }

        // Each 16-bit field is masked to an unsigned value, so a stored 0xFFFF becomes 65535
        // rather than -1.
        val diskX: Int = uo.readShortLe().toInt() and 0xffff
        val diskY: Int = uo.readShortLe().toInt() and 0xffff
        val diskEntryCount: Long = (uo.readShortLe().toInt() and 0xffff).toLong()
        val entryCount: Long = (uo.readShortLe().toInt() and 0xffff).toLong()
        if (diskEntryCount != entryCount || diskX != 0 || diskY != 0) {
            throw IOException("unsupported zip: spanned")
        } else {
            // Four bytes between the entry counts and the directory offset are skipped unread.
            uo.skip(4L)
            // The mask makes the offset unsigned: a raw int of -1 becomes 4294967295.
            val centralDirectoryOffset: Long = uo.readIntLe().toLong() and 0xffffffffL
            val commentLength: Int = uo.readShortLe().toInt() and 0xffff
            val eocd: EndOfCentralDirectory =
                EndOfCentralDirectory(diskEntryCount, centralDirectoryOffset, commentLength)

            // The comment is read only to move past it.
            uo.readUtf8(commentLength.toLong())
            return eocd
        }
    }

    /**
     * The Zip64 locator is read 20 bytes before the 32-bit record; if that position is at or
     * before the start of the file, or the locator signature does not match, the 32-bit record is
     * returned unchanged.
     */
    private fun readZip64Directory(
        handle: FileHandle,
        offset: Long,
        eocd: EndOfCentralDirectory
    ): EndOfCentralDirectory {
        val locatorOffset: Long = offset - 20
        if (locatorOffset <= 0L) {
            return eocd
        } else {
            var result: EndOfCentralDirectory = eocd
            handle.source(locatorOffset).buffer().use { locator ->
                if (locator.readIntLe() == 117853008) {
                    val diskWithZip64: Int = locator.readIntLe()
                    val zip64DirectoryOffset: Long = locator.readLongLe()
                    val diskCount: Int = locator.readIntLe()
                    // The locator must name exactly one disk, with disk 0 holding the Zip64
                    // record; otherwise the archive is rejected as spanned.
                    if (diskCount != 1 || diskWithZip64 != 0) {
                        throw IOException("unsupported zip: spanned")
                    } else {
                        result = handle.source(zip64DirectoryOffset).buffer().use { record ->
                            readZip64Record(record, eocd)
                        }
                    }
                }
            }
            return result
        }
    }

    /**
     * A wrong signature at the offset the locator gives is an error, not a fallback, and the
     * message shows both values in hex.
     */
    private fun readZip64Record(zipRecord: BufferedSource, eocd: EndOfCentralDirectory): EndOfCentralDirectory {
        val signature2: Int = zipRecord.readIntLe()
        if (signature2 != 101075792) {
            throw IOException("bad zip: expected " + ZipUtils.toHexString(101075792) + " but was " + ZipUtils.toHexString(signature2))
        }

        // Twelve bytes before the disk numbers are skipped here, and eight bytes before the
        // directory offset further down.
        zipRecord.skip(12L)
        val diskX2: Int = zipRecord.readIntLe()
        val diskY2: Int = zipRecord.readIntLe()
        val diskEntryCount2: Long = zipRecord.readLongLe()
        val entryCount2: Long = zipRecord.readLongLe()
        if (diskEntryCount2 != entryCount2 || diskX2 != 0 || diskY2 != 0) {
            throw IOException("unsupported zip: spanned")
        } else {
            zipRecord.skip(8L)
            val centralDirectoryOffset2: Long = zipRecord.readLongLe()
            // Only the comment length is carried over from the 32-bit record.
            return EndOfCentralDirectory(
                diskEntryCount2,
                centralDirectoryOffset2,
                eocd.commentLength
            )
        }
    }
}
