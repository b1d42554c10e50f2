/*
 * Returns the root first, then each entry of its directory listing in order, then null. The
 * listing is read on the second call and kept.
 */
package app.files

import app.filewalk.FileWalkIterator
import java.io.File

// Returns the directory itself first, then its children
class TopDownFileIterator(val walkOwner: FileWalkIterator, root: File) : FileTreeIterator(root) {
    var rootVisited = false
    var files: Array<File>? = null
    var fileIndex = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        val list = files
        if (list != null && fileIndex >= list.size) {
            return null
        }
        if (list == null) {
            files = root.listFiles()
            val listed = files
            // A null listing is requested again on every later call, while an empty one ends at
            // the size check above.
            if (listed == null || listed.isEmpty()) {
                return null
            }
        }
        return files!![fileIndex++]
    }
}
