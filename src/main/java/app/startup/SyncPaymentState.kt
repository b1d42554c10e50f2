package app.startup

import events.AppStatusEvent
import sync.SyncError
import sync.SyncResult
import sync.SyncSuccess
import syntax.FlowCollector

internal class SyncPaymentState(
    private val source: FlowCollector<NewsDetailsState>,
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(data: SyncResult) {
        // A successful sync that carries an error is reported to metrics
        if (data is SyncSuccess<*> && data.payload is SyncError) {
            // Throws if the state holds no app; the status sync below needs one as well.
            val packageName = source.state.app!!.info.packageName
            viewModel.sendMetricaEvent(AppStatusEvent(packageName))
        }
        // Runs for every sync result, error or not.
        viewModel.appConfig.repository.syncStatus(source.state.app!!.info.packageName)
    }
}
