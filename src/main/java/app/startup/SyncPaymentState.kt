package app.startup

import app.analytics.events.AppPaid
import com.sdkit.welritec.paylibnative.api.FinishCode
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SyncPaymentState(
    private val source: SimpleSyntax<NewsDetailsState, Any>,
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(data: FinishCode) {
        // A successful payment is reported to metrics
        if (data == FinishCode.SUCCESSFUL_PAYMENT) {
            // Throws if the state holds no app; the status sync below needs one as well.
            val packageName = source.state.app!!.info.packageName
            viewModel.sendMetricaEvent(AppPaid(packageName))
        }
        // Runs for every payment end, paid or not.
        viewModel.appConfig.repository.refreshApp(source.state.app!!.info.packageName)
    }
}
