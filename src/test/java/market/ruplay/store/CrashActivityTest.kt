/*
 * Checks the crash screen and the uncaught-exception handler that opens it. The first test stores
 * a last screen in the crash preferences and opens the crash activity with an error extra. It
 * expects the activity's log to join the error and that screen, then finds the send button in the
 * Compose semantics tree and clicks it, which finishes the activity. The second test gives an
 * exception to CrashHandler and checks that it starts the crash activity with the trace and passes
 * the same exception on to the given delegate.
 */
package market.ruplay.store

import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import app.payment.ui.CrashHandler

@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {
    @Test
    fun crashScreenShowsTheLogAndSendCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Written synchronously with commit before the activity is built, so the activity finds
        // the saved screen when it builds its log.
        app.getSharedPreferences("crash_prefs", Context.MODE_PRIVATE).edit().putString("last_screen", "main").commit()
        val intent = Intent(app, CrashActivity::class.java).putExtra("error", "java.lang.IllegalStateException: boom")
        val activity = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The log is the error, a newline, then " LastScreen: " and the saved screen, main.
        assertEquals("java.lang.IllegalStateException: boom\n LastScreen: main", activity.log)
        val root = activity.window.decorView
        val texts = UiProbe.texts(root)
        assertTrue(texts.toString(), texts.any { it.startsWith("Возникла непредвиденная ошибка") } && "Комментарий" in texts)

        // Depth-first search for a clickable node with a direct child carrying the send label; the
        // unmerged tree is searched, so the label sits on the child and not on the button.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Отправить" } == true }) n
            else n.children.firstNotNullOfOrNull(::find)
        // Walks the view tree one level at a time, each level the children of the last, until a
        // level is empty, and takes the first Compose root found.
        val compose = generateSequence(listOf(root)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        find(compose.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCrashHandlerOpensTheCrashScreenWithTheTrace() {
        val app = RuntimeEnvironment.getApplication()
        var passedOn: Throwable? = null
        // The lambda stands in for the handler the crash is passed on to, and it records the
        // throwable it receives.
        CrashHandler(app) { _, e -> passedOn = e }.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, started.component!!.className)
        // startsWith is used because the stack trace follows the exception's first line.
        assertTrue(started.getStringExtra("error")!!.startsWith("java.lang.IllegalStateException: boom"))
        assertEquals("boom", passedOn!!.message)
    }
}
