/*
 * Lists the root's entries once, lazily, and returns each child before the root itself, then null.
 * A failed listing still yields the root.
 */
package app.files

import app.filewalk.FileWalkIterator
import java.io.File

// Returns the directory's children first and the directory itself last
class BottomUpFileIterator(val walkOwner: FileWalkIterator, root: File) : FileTreeIterator(root) {
    var rootVisited = false
    var files: Array<File>? = null
    var fileIndex = 0
    var failed = false

    override fun nextFile(): File? {
        if (!failed && files == null) {
            files = root.listFiles()
            // listFiles gives null for a root it cannot list, and failed stops a retry on every
            // later call.
            if (files == null) {
                failed = true
            }
        }
        val list = files
        if (list != null && fileIndex < list.size) {
            return list[fileIndex++]
        }
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        return null
    }
}
