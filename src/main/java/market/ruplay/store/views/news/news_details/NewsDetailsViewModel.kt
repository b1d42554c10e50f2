/*
 * Holds one state flow for the news details screen, created at construction with a fixed starting
 * NewsDetailsState, and hands it out through uiState() as a read-only UiStateFlow; the injected
 * sources are kept as private fields beside that flow.
 */
package market.ruplay.store.views.news.news_details

import Ab.PaymentsService
import D2.RemoteSource
import Vb.InstallStatusSource
import Xb.AppWithStatusSource
import Xb.NewsSource
import Xb.NewsSourceBase
import Xb.InstallQueueSource
import Yd.UiStateFlow
import Yd.UiStateOwner
import ae.MutableUiStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bc.AuthRepository
import H3.InstallTracker
import Rc.OpenAppUseCase
import Tc.MetricaEventSender
import u2.ViewModelStateFlows
import zb.NewsRemoteDataSource
import xd.NewsDetailsState

class NewsDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getAppWithStatus: AppWithStatusSource,
    newsSource: NewsSource,
    private val clearCache: InstallStatusSource,
    private val remoteSource: RemoteSource,
    private val openApp: OpenAppUseCase,
    private val sessionSource: InstallQueueSource,
    private val analyticsSource: AuthRepository,
    private val settingsSource: InstallTracker,
    private val paymentsService: PaymentsService,
    private val sendMetricaEvent: MetricaEventSender,
    private val newsRemoteDataSource: NewsRemoteDataSource,
) : ViewModel(),
    UiStateOwner<NewsDetailsState> {

    /**
     * The constructor takes a NewsSource but stores it as NewsSourceBase, which compiles only
     * because NewsSource is a subtype of it, so code here sees just the base type's members.
     */
    private val newsSource: NewsSourceBase = newsSource

    /**
     * Typed as the mutable flow privately so only this class can change it; the starting state
     * sets its six fields to null, true, null, false, false, null in that order.
     */
    private val stateFlow: MutableUiStateFlow<NewsDetailsState> =
        ViewModelStateFlows(NewsDetailsState(null, true, null, false, false, null))

    /**
     * Returns the same instance on every call, upcast to UiStateFlow so observers cannot reach the
     * mutable API.
     */
    override fun uiState(): UiStateFlow<NewsDetailsState> = stateFlow
}
