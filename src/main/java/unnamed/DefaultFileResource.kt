/*
 * A Kotlin FileSystemException about a file, with an optional other file and reason.
 */
package unnamed

import java.io.File

class DefaultFileResource(
    file: File,
    parent: File? = null,
    name: String? = null
) : FileSystemException(file, parent, name)
