/*
 * Depth-first iterator over a div tree (mode 0, built from DivSequence) or a file tree (mode 1,
 * built from FileWalkSequence). Both modes share one untyped stack and walker whose real types
 * depend on which constructor ran. In div mode the stack holds DivNode levels; in file mode it
 * holds FileSource states pushed per directory and popped once they yield no file. computeNext
 * drives AbstractIterator with setNext or done.
 */
package app.div.tree

import carousel.DivItem
import app.files.BottomUpFileIterator
import app.files.DirectoryFileSource
import app.files.FileSource
import app.files.FileWalkDirection
import app.files.FileWalkSequence
import app.files.OneShotFileSource
import app.files.TopDownFileIterator
import java.io.File
import java.util.AbstractCollection
import java.util.ArrayDeque

/** Iterator traversing either a div tree or a file tree. */
@Suppress("UNCHECKED_CAST")
internal class TreeWalkIterator<T> : AbstractIterator<T> {

    /**
     * 0 selects the div walk and any other value the file walk; it also decides which casts of
     * walker and stack are valid.
     */
    private val mode: Int

    private val walker: Sequence<*>

    /** Processing state. */
    private val stack: AbstractCollection<*>

    internal constructor(sequence: DivSequence, root: DivItem) : super() {
        mode = 0
        walker = sequence
        val nodes = kotlin.collections.ArrayDeque<DivNode>()
        nodes.addLast(
            if (com.bumptech.glide.d_2.Q(root)) DivChildrenIterator(root, sequence.filter, sequence.onEnd)
            else SingleDivNode(root)
        )
        stack = nodes
    }

    /**
     * A root that is neither a directory nor a regular file, such as a missing path, ends
     * iteration before the first element.
     */
    internal constructor(walk: FileWalkSequence) : super() {
        mode = 1
        walker = walk
        val files = ArrayDeque<FileSource>()
        stack = files
        val rootFile = walk.source as File
        if (rootFile.isDirectory) {
            files.push(createDirectoryState(rootFile))
        } else if (rootFile.isFile) {
            files.push(OneShotFileSource(rootFile))
        } else {
            done()
        }
    }

    override fun computeNext() {
        when (mode) {
            0 -> {
                val div = nextDiv()
                if (div != null) {
                    setNext(div as T)
                } else {
                    done()
                }
            }
            else -> {
                val files = stack as ArrayDeque<FileSource>
                var file: File?
                while (true) {
                    val top = files.peek()
                    if (top == null) {
                        file = null
                        break
                    }
                    file = top.takeFile()
                    if (file == null) {
                        files.pop()
                        continue
                    }
                    // The file is emitted when a source returns its own root, when it isn't a
                    // directory, or when the stack has reached Int.MAX_VALUE entries; any other
                    // directory gets a new state pushed and the loop asks that state next.
                    if (file == top.file || !file.isDirectory || files.size >= Int.MAX_VALUE) {
                        break
                    }
                    files.push(createDirectoryState(file))
                }

                if (file != null) {
                    setNext(file as T)
                } else {
                    done()
                }
            }
        }
    }

    /** Creates the directory state matching the walk direction. */
    fun createDirectoryState(rootDir: File): DirectoryFileSource {
        return when ((walker as FileWalkSequence).option) {
            FileWalkDirection.TOP_DOWN -> TopDownFileIterator(this, rootDir)
            FileWalkDirection.BOTTOM_UP -> BottomUpFileIterator(this, rootDir)
        }
    }

    fun nextDiv(): DivItem? {
        val nodes = stack as kotlin.collections.ArrayDeque<DivNode>
        val nodeHolder = nodes.lastOrNull() ?: return null

        var divNode = nodeHolder.next()
        return when {
            // An exhausted or filter-rejected level is popped and the walk continues with its
            // parent's next child.
            divNode == null -> {
                nodes.removeLast()
                nextDiv()
            }

            divNode != nodeHolder.div && com.bumptech.glide.d_2.Q(divNode) -> {
                val sequence = walker as DivSequence
                // Below maxDepth the child gets its own level and the recursive call returns that
                // level's first result; at the limit it is returned without its children. With
                // maxDepth 1 only the root level exists, so the root's children come back but none
                // of theirs.
                if (nodes.size < sequence.maxDepth) {
                    nodes.addLast(
                        if (com.bumptech.glide.d_2.Q(divNode)) DivChildrenIterator(divNode, sequence.filter, sequence.onEnd)
                        else SingleDivNode(divNode)
                    )
                    divNode = nextDiv()
                }
                divNode
            }

            else -> divNode
        }
    }
}
