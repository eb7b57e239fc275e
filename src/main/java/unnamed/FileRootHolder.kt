/*
 * Holds a root directory; subclasses derive a File from it through resolve().
 */
package unnamed

import java.io.File

abstract class FileRootHolder(root: File) {

    val root: File = root

    abstract fun resolve(): File
}
