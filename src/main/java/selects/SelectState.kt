/*
 * Holds what one select clause needs once registered: the owning select, the clause and its
 * processing functions, plus whatever registration left behind to release. dispose releases that:
 * a cancellable segment has its slot at segmentIndex cancelled in the select's context, a
 * DisposableHandle is disposed, and anything else, including null, is ignored.
 */
package selects

import coroutineinternals.CancellableSegment
import coroutineinternals.ParamSymbol
import kotlinx.coroutines.DisposableHandle

@PublishedApi()
internal class SelectState(
    @JvmField
    val select: SelectImplementation<*>,
    @JvmField
    val clause: Any,
    @JvmField
    val registration: Function3<Any?, Any?, Any?, Any?>?,
    @JvmField
    val resultProcessor: Function3<Any?, Any?, Any?, Any?>?,
    @JvmField
    val parameter: ParamSymbol,
    @JvmField
    val action: Any?,
    @JvmField
    val cancellationHandlerFactory: Function3<Any?, Any?, Any?, Any?>?,
) {
    // Either a segment (with segmentIndex) or a disposable handle
    @JvmField
    var handleOrSegment: Any? = null

    /**
     * Stays -1 unless a segment is stored; it is read only in the segment branch of dispose.
     */
    @JvmField
    var segmentIndex: Int = -1

    fun dispose() {
        val handle = handleOrSegment
        if (handle is CancellableSegment) {
            handle.onSlotCancelled(segmentIndex, select.context)
        } else {
            (handle as? DisposableHandle)?.dispose()
        }
    }
}
