/*
 * Abstract FileRootHolder subclass that passes its root directory straight to the parent.
 */
package unnamed

import java.io.File

abstract class FileStorageBase(rootDir: File) : FileRootHolder(rootDir)
