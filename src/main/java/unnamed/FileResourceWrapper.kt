/*
 * Adds no members; forwards both files to FileSystemException, with name as its reason.
 */
package unnamed

import java.io.File

class FileResourceWrapper(
    file: File,
    secondaryFile: File? = null,
    name: String? = null,
) : FileSystemException(file, secondaryFile, name)
