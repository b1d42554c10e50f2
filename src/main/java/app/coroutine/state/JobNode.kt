/*
 * Base class for handlers kept in a job's state, either alone or inside the job's node list. Each
 * node reports itself as an active state with no list. dispose detaches it, either by putting the
 * empty active state back when the node is the job's sole state, or by marking its successor
 * Removed when the job holds a list.
 */
package app.coroutine.state

import app.coroutine.internal.LockFreeLinkedListNode
import app.coroutine.internal.Removed

abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, JobSource {
    /**
     * Must be set before dispose, parent or toString run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    final override val list: NodeList?
        get() = null

    open val parent: Job
        get() = job

    final override val isActive: Boolean
        get() = true

    final override fun dispose() {
        val job = job
        while (true) {
            // The state is read again on every pass, so a failed swap retries against the newest
            // state.
            val state = JobSupport.stateUpdater.get(job)
            if (state !is JobNode) {
                // The job keeps its handlers in a list: unlink this node from it.
                if (state is JobSource && state.list != null) {
                    while (true) {
                        val next = LockFreeLinkedListNode.nextUpdater.get(this)
                        // Either a Removed successor or a link back to this node ends the call
                        // with nothing changed.
                        if (next is Removed) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as LockFreeLinkedListNode
                        // The Removed wrapper is stored on the successor, so later attempts reuse
                        // the same instance.
                        var removed = LockFreeLinkedListNode.removedRefUpdater.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            LockFreeLinkedListNode.removedRefUpdater.set(next, removed)
                        }
                        do {
                            // Swapping this node's next link for the Removed marker unlinks the
                            // node, then fixPrev is called on the successor.
                            if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                                next.fixPrev()
                                return
                            }
                        } while (LockFreeLinkedListNode.nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // A different single node holds the state, so this node is not installed and nothing
            // is changed.
            if (state !== this) {
                break
            }
            // This node is the job's only handler: put the empty state back.
            val empty = CoroutineSupport.emptyActive
            do {
                if (JobSupport.stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (JobSupport.stateUpdater.get(job) === state)
        }
    }

    final override fun toString(): String =
        "${this::class.java.simpleName}@${CoroutineSupport.hexAddress(this)}[job@${CoroutineSupport.hexAddress(job)}]"

    abstract fun cancelsParent(): Boolean

    abstract fun onCancel(cause: Throwable?)
}
