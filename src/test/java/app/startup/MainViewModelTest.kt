package app.startup

import androidx.lifecycle.SavedStateHandle
import app.cache.DiskCache
import app.download2.AppLauncher
import app.download2.DownloadController
import app.download2.DownloadHelper
import app.install.UriPackageInstaller
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.models.BearerTokens
import app.repository.AppRepository
import app.repository.AppRepository2
import app.repository.SyncRepository
import app.status.InstalledApkSource
import app.ui.adapters.DelegateHost
import auth.NetworkContext
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import metrica.MetricaEventSender
import network.appJson
import org.junit.Assert.assertEquals
import app.repository.StoreTestGraph
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import payment2.PaymentRepository
import store.domain.ActionHandler
import store.domain.ApkReadinessChecker
import store.domain.AppDownloadStateProvider
import store.domain.GetAppWithStatusUseCase
import store.domain.Store
import store.domain.SyncAppStatusAction
import store.domain.UpdateAppAction
import store.domain.ValidityChecker
import store.news.ApiContext

/** The news-details view model (app.startup.MainViewModel) built as ComponentProvider case 6 builds it, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : StoreTestGraph() {
    private val helper = InstallerHelper(context, 0)
    /**
     * The repository, download controller and payment repository are built from the graph's shared
     * fields and reused by several constructor arguments below.
     */
    private val repository = AppRepository(statuses, local, remote, InstalledApkSource(context), catalog, apiSettings)
    private val controller = DownloadController(context, files, repository, settings, DiskCache(context), constants, store.domain.Mapper(repository, 0))
    private val payments = PaymentRepository(context, client, constants, index, settings)
    /**
     * Arguments are passed by position, so their order must match MainViewModel's constructor. The
     * same controller and payments instances appear more than once.
     */
    private val vm = MainViewModel(
        SavedStateHandle(),
        GetAppWithStatusUseCase(repository, 1),
        AppDownloadStateProvider(AppRepository2(local, remote, statuses, catalog, apiSettings), 1),
        InstallUseCases(controller, ActionHandler(UriPackageInstaller(context, statuses, repository, helper), MetricaEventSender,
            UpdateAppAction(repository, 1), DownloadHelper(context, 1)), DownloadHelper(context, 0), controller, SyncAppStatusAction(repository),
            Store(statuses), ApkReadinessChecker(statuses), UpdateAppAction(repository, 1), GetAppWithStatusUseCase(repository, 1)),
        DelegateHost(context, payments),
        AppLauncher(context),
        ValidityChecker(settings),
        updates.RepoInfoProvider(SyncRepository(NetworkContext(client, constants, settings, appJson), index, settings), 0),
        InstallerHelper(context, 1),
        payments,
        MetricaEventSender,
        ApiContext(client, constants),
    )
    /**
     * Reads the current state value on every access, never a stored copy.
     */
    private val state get() = vm.container.stateFlow.value

    /**
     * Polls until the given check on the latest state holds.
     */
    private fun awaitState(done: (NewsDetailsState) -> Boolean) =
        UiProbe.until { done(state) }

    @Test fun opensTheNewsWithItsAppAndReportsTheView() {
        // The event list is global, so it is cleared first and only this test's events are
        // compared.
        YandexMetrica.events.clear()
        vm.intent { newsDetailsRefreshCoroutine(vm, this, "n1") }
        // Waiting for the app also covers the news item, and loading has ended by then.
        awaitState { it.app != null }
        assertEquals("New in the store", state.newsItem!!.title)
        assertEquals(false, state.isLoading)
        assertEquals("Chess", state.app!!.info.name)
        // Exactly one event must be sent: the news view, with its title and the app's package.
        assertEquals(listOf("news_id_shown" to mapOf("news_title" to "New in the store", "package_name" to "org.example.chess")),
            YandexMetrica.events.map { it.name to it.attributes })
    }

    @Test fun payingSignedOutAsksForLogin() {
        // Empty tokens leave the user signed out.
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("", "")) }
        vm.intent { newsDetailsPaymentCoroutine(vm, this) }
        awaitState { it.showLoginRequiredDialogForPayment }
        // Signed out, the login dialog shows and the email dialog does not.
        assertEquals(true to false, state.showLoginRequiredDialogForPayment to state.showEmailRequiredDialogForPayment)
    }
}
