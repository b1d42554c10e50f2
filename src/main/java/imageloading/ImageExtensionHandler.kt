/*
 * Walks a DivItem tree with a visitor that shares a progress tracker, and reports completion to a
 * ContentParser.
 */
package imageloading

import carousel.DivItem
import extension.ExtensionController
import resolver.Resolver
import view.ViewContext

class ImageExtensionHandler(
    val viewContext: ViewContext,
    val divState: ScreenshotSerializer,
    val extensionController: ExtensionController
) {

    companion object {
        val DEFAULT: AppSerializer = AppSerializer()
    }

    /** Обходит [div] и, если ожидающих задач не осталось, сразу вызывает [callback]. */
    fun bindDiv(
        div: DivItem,
        resolver: Resolver,
        callback: ContentParser
    ): LoadTicket {
        val progressTask = PaymentViewModel(callback)
        val viewCreator = CrashData(this, progressTask, callback, resolver)
        viewCreator.visit(div, resolver)
        // started is set only after the whole tree is visited; if no work is pending then,
        // onFinished is called here with true when failureCount is nonzero.
        progressTask.started.set(true)
        if (progressTask.pendingCount.get() == 0) {
            callback.onFinished(progressTask.failureCount.get() != 0)
        }
        return viewCreator.ticket
    }

}
