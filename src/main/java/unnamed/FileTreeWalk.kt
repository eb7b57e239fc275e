/*
 * A lazy sequence of the files under start, walked in the given direction with enter, leave and
 * fail callbacks and a depth limit. Each iterator() call starts a fresh walk.
 */
package unnamed

import java.io.File
import java.io.IOException

import kotlin.io.FileWalkDirection

class FileTreeWalk(
    val start: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: (File) -> Boolean,
    val onLeave: (File) -> Unit,
    val onFail: (File, IOException) -> Unit,
    val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    override fun iterator(): Iterator<File> = FileTreeWalkIterator(TreeWalker(this), start)
}
