package app.coroutine.state

import app.coroutine.internal.LockFreeLinkedListNode

/**
 * Yields the child jobs of [job]: the single child node, or every child node in its handler list.
 */
suspend fun yc.j_2<Job>.collectChildren(job: JobSupport) {
    // The state is read once; children attached after this read are not yielded.
    when (val state = JobSupport.stateUpdater.get(job)) {
        is ChildHandleNode -> b(state.childJob)
        is JobSource -> {
            // A single non-child handler has no list, so nothing is yielded.
            val list = state.list ?: return
            var node = LockFreeLinkedListNode.nextUpdater.get(list) as LockFreeLinkedListNode
            // The list is circular, and the walk ends on returning to its head.
            while (node != list) {
                if (node is ChildHandleNode) {
                    b(node.childJob)
                }
                node = node.nextNode()
            }
        }
    }
}
