package more

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.compose.ui.MoreScreen
import app.config.AppConstants
import app.models.RegisterRequest
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import app.repository.SyncRepository
import app.repository.reconcileAction
import app.settings.AppSettings
import arrow.core.continuations.either
import auth.NetworkContext
import backend.AccountData
import backend.StandInServer
import backend.installAccountRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import market.ruplay.store.views.more.MoreViewModel
import metrica.MetricaEventSender
import network.appHttpClient
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import market.ruplay.store.UiProbe
import serialization2.Index
import updates.RepoHolder
import updates.RepoInfoProvider

/** The More tab's jobs on its own screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    private val data = AccountData()
    private val server = StandInServer().apply { installAccountRoutes(data) }.start()
    private val settings = AppSettings(RuntimeEnvironment.getApplication())
    private val repo: SyncRepository = kotlin.run {
        // The property is set before the client and the repository are built.
        System.setProperty("store.backend.url", server.baseUrl)
        lateinit var repo: SyncRepository
        // The client's lambda refers to repo, which is assigned only after the client exists. The
        // lateinit closes that loop, provided the lambda is not called during construction.
        val client = appHttpClient(settings) { repo }
        val net = NetworkContext(client, AppConstants.DEFAULT, settings, appJson)
        repo = SyncRepository(net, Index(client, settings, net, appJson, AppConstants.DEFAULT), settings)
        repo
    }
    /**
     * Every NavCommand the screen emits, in order. route reads the last one as a PushCommand.
     */
    private val pushed = mutableListOf<NavCommand>()
    private lateinit var root: ViewRootForTest

    @After fun stop() = server.stop()

    private fun show() {
        val vm = MoreViewModel(AppConstants.DEFAULT, RepoInfoProvider(repo, 0), repo, RepoHolder(repo, 0), MetricaEventSender)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MoreScreen({ pushed += it }, vm) }
        // The same walk as in VmScreens: content view, then the ComposeView, then the Compose
        // root.
        root = (activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    }
    private fun node(text: String) = UiProbe.composeRoots(root.view).first().semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    private fun until(done: () -> Boolean) = UiProbe.until(done = done)
    private fun click(text: String) { until { node(text) != null }; node(text)!!.config[SemanticsActions.OnClick].action!!() }
    private fun route() = (pushed.last() as PushCommand).route

    @Test
    fun anUnverifiedUserResendsTheCodeAndTheMenuNavigates() {
        // Registers through reconcileAction inside an either block. getOrNull()!! fails the test
        // on a failed registration. first holds the code the backend kept at registration.
        runBlocking { either { reconcileAction(this, repo, RegisterRequest("max@example.org", "secret1", "Max")) } }.getOrNull()!!
        val first = data.codes["max@example.org"]
        show()
        click("Verify the e-mail")
        until { pushed.isNotEmpty() }
        // One pair checks both facts. The route carries the e-mail, and the stored code differs
        // from the first one, so a new code was sent.
        assertEquals("feature_login_verifyEmail/max@example.org" to true, route() to (first != data.codes["max@example.org"]))
        // Each click waits until one more command has been pushed: the second is Settings and the
        // third is About.
        click("Settings"); until { pushed.size == 2 }
        click("About"); until { pushed.size == 3 }
        // About pushes the webView route, with a url argument equal to the server's base URL
        // without its trailing slash.
        assertEquals("webView" to server.baseUrl.trimEnd('/'), route() to (pushed.last() as PushCommand).bundle!!.getString("url"))
        assertEquals("settings", (pushed[1] as PushCommand).route)
    }
}
