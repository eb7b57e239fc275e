/*
 * Steps through one directory of a file-tree walk: the first call returns the root itself, later
 * calls return its direct children one by one, and once they run out the walk's leave callback
 * runs and null is returned.
 */
package unnamed

import java.io.File

class FileTreeWalkIterator(val walker: TreeWalker, rootDir: File) : FileTreeWalkIteratorBase(rootDir) {
    var rootVisited = false
    var children: Array<File>? = null
    var childIndex = 0

    override fun computeNext(): File? {
        val walk = walker.walk
        if (!rootVisited) {
            // on enter callback
            val onEnter = walk.onEnter
            // When onEnter returns false, the directory is skipped: null is returned and
            // rootVisited stays false.
            if (onEnter == null || onEnter.invoke(root)) {
                // first enter
                rootVisited = true
                return root
            } else {
                return null
            }
        } else {
            if (children != null && childIndex < children!!.size) {
                // next children
                return children!![childIndex++]
            }
            // The listing is read lazily on the first call after the root; if listFiles returns
            // null, onFail receives an AccessDeniedException and control falls through to onLeave.
            if (children == null) {
                children = root.listFiles()
                if (children == null) {
                    // on fail callback
                    walk.onFail?.invoke(
                        root,
                        AccessDeniedException(file = root, reason = "Cannot list files in a directory")
                    )
                }
                // An empty listing also falls through, so onLeave runs on the call right after the
                // root.
                if (children != null && children!!.isNotEmpty()) {
                    return children!![childIndex++]
                }
            }
            // on leave callback
            walk.onLeave?.invoke(root)
            return null
        }
    }
}
