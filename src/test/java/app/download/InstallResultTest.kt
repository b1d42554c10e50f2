/*
 * Feeds InstallCompletedReceiver the result intents the package installer would send, then checks
 * what it stores, records and opens. report() builds the receiver's own intent with a status added
 * and attaches a Robolectric pending result so the receiver can finish asynchronously. It calls
 * onReceive directly and waits up to 10 s for that pending result to finish, so the assertions run
 * after the work is done. The third test drives IncompatibleInstallActivity's dialog through
 * Compose semantics and follows the retry to the install-mode setting and the intent that comes
 * next.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import app.models.App
import app.models.InstallState
import app.models.InstallStep
import app.store.install.PackageAction
import com.yandex.metrica.YandexMetrica
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlinx.coroutines.flow.first
import androidx.compose.ui.semantics.getOrNull
import app.settings.AppSettings

/** InstallCompletedReceiver's answers to what the package installer reports for a session. */
@RunWith(RobolectricTestRunner::class)
class InstallResultTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val graph = InstallGraph()
    private val app: App = InstallGraph.app("org.example.notes").also { graph.catalog(it) }

    /** Delivers the session's result as the system does: the receiver's intent with the status filled in. */
    private fun report(status: Int) {
        val receiver = InstallCompletedReceiver()
        val intent = InstallCompletedReceiver.createIntent(context, app.packageName, PackageAction.Install).putExtra(PackageInstaller.EXTRA_STATUS, status)
        // Robolectric's shadow factory for a pending result is reached by reflection, given result
        // code 0, no data or extras, and not ordered.
        val pending = ReflectionHelpers.callStaticMethod<BroadcastPending>(
            Class.forName("org.robolectric.shadows.ShadowBroadcastPendingResult"), "create",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(String::class.java, null),
            ClassParameter.from(android.os.Bundle::class.java, null), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        // setPendingResult is hidden from app code, so it is called by reflection; without it the
        // receiver has no pending result to finish.
        ReflectionHelpers.callInstanceMethod<Unit>(receiver, "setPendingResult", ClassParameter.from(BroadcastPending::class.java, pending))
        receiver.onReceive(context, intent)
        // The shadow's future completes when the receiver finishes its pending result; the bounded
        // wait fails the test instead of hanging.
        val future = ReflectionHelpers.callInstanceMethod<com.google.common.util.concurrent.ListenableFuture<*>>(org.robolectric.shadow.api.Shadow.extract(pending), "getFuture")
        future.get(10, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test(timeout = 30_000)
    fun aSuccessfulInstallIsStoredAndReported() {
        // An installed package with version code 3 matches the catalogue's APK, so the receiver
        // can record that version as installed.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; versionName = "1.3"; longVersionCode = 3 })
        report(PackageInstaller.STATUS_SUCCESS)
        val status = graph.status(app.packageName)
        assertEquals(InstallState.UpToDate, status.status)
        assertEquals(InstallStep.NoAction, status.action)
        assertEquals(3L, status.installedVersionCode)
        // An app_installed event was recorded by the metrics library.
        assertTrue(YandexMetrica.events.any { it.name == "app_installed" })
    }

    @Test(timeout = 30_000)
    fun anIncompatibleApkOpensTheFailureScreen() {
        report(PackageInstaller.STATUS_FAILURE_INCOMPATIBLE)
        // The receiver starts the failure screen through the application context; the shadow
        // records the intent instead of running it.
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market.ruplay.store.views.IncompatibleInstallActivity", started.component?.className)
        // The default of 0 can't pass this check, so the extra must really be present.
        assertEquals(PackageInstaller.STATUS_FAILURE_INCOMPATIBLE, started.getIntExtra("installFailureCodeArg", 0))
        assertEquals(app.packageName, started.getStringExtra("appFailureArg"))
        assertEquals(InstallStep.NoAction, graph.status(app.packageName).action)
        // The screen it opens tells the incompatible APK's failure
        org.robolectric.Robolectric.buildActivity(market.ruplay.store.views.IncompatibleInstallActivity::class.java, started).setup()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val texts = market.ruplay.store.UiProbe.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        // The dialog holds exactly a title, a message and one button.
        assertEquals(listOf("The app can't be installed", "This app is not compatible with your device.", "OK"), texts)
    }

    @Test(timeout = 30_000)
    fun anotherFailuresButtonRetriesTheInstallInCompatibilityMode() {
        // Writes the APK bytes as <package>.apk in an "apks" folder under the first external files
        // directory, so the retry has a file to hand on.
        java.io.File(androidx.core.content.ContextCompat.getExternalFilesDirs(context, null).first(), "apks").apply { mkdirs() }.resolve("${app.packageName}.apk").writeBytes(InstallGraph.bytes(app.packageName))
        // Failure code 1 is PackageInstaller.STATUS_FAILURE, a generic failure, unlike the
        // incompatible code used above.
        val intent = Intent(context, market.ruplay.store.views.IncompatibleInstallActivity::class.java).putExtra("installFailureCodeArg", 1).putExtra("appFailureArg", app.packageName)
        org.robolectric.Robolectric.buildActivity(market.ruplay.store.views.IncompatibleInstallActivity::class.java, intent).setup()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // The dialog's content view sits first under its decor view.
        val root = (org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        // A depth-first search for the first clickable node with a child whose text includes "Try
        // again"; the button's click lives on the parent, not on the text node.
        fun find(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? = if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
            n.children.any { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { t -> t.text == "Try again" } == true }) n else n.children.firstNotNullOfOrNull(::find)
        // Walks the view tree level by level, each level being the children of the previous one,
        // and ends when a level is empty. The first ViewRootForTest found is the Compose view that
        // owns the semantics tree.
        val owner = generateSequence(listOf<android.view.View>(root)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().first()
        // The click action is invoked directly from semantics, with no touch events dispatched.
        find(owner.semanticsOwner.unmergedRootSemanticsNode)!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        val settings = AppSettings(context)
        // The setting is written asynchronously, so the test polls its flow until the mode reads
        // Compatibility.
        market.ruplay.store.UiProbe.until { kotlinx.coroutines.runBlocking { settings.installAppMode.flow.first() } == options.InstallActionSettings.Compatibility }
        assertEquals(options.InstallActionSettings.Compatibility, kotlinx.coroutines.runBlocking { settings.installAppMode.flow.first() })
        // The retry installs as the mode now says: the APK goes to the system's installer screen
        var view: Intent? = null
        // Keeps the first ACTION_VIEW activity seen and skips any other started activities; once
        // found, the "view ?:" keeps it across later polls.
        market.ruplay.store.UiProbe.until { view = view ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; view != null }
        // The APK is shared as a content URI from the app's file provider, typed with the APK MIME
        // type.
        assertEquals("market.ruplay.store.fileprovider" to "application/vnd.android.package-archive", view!!.data!!.authority to view!!.type)
    }

    /**
     * Drains the UI tasks the dialog and receiver left, so none run during the next test.
     */
    @org.junit.After fun flush() = org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
}

/**
 * Shortens the reflective signatures above.
 */
private typealias BroadcastPending = android.content.BroadcastReceiver.PendingResult
