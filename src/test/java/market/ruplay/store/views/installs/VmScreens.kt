/*
 * Test helper for the installs screens. It takes the app's Hilt graph from the Robolectric
 * application and builds view models from it by index. It also shows a composable in a fresh
 * ComponentActivity and finds or clicks semantics nodes by their exact text. show must run before
 * node or click, because both read root, which only show sets.
 */
package market.ruplay.store.views.installs

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.di.providers.AppComponent2
import app.di.providers.ComponentProvider
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import di.ViewModelComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import market.ruplay.store.UiProbe

/** The app's graph and a screen of this part shown in an activity, read through its semantics. */
class VmScreens {
    /**
     * The entry point is cast to AppComponent2 so that ComponentProvider can be given the graph.
     */
    val graph = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), AppEntryPoint::class.java) as AppComponent2
    private lateinit var root: ViewRootForTest

    /** The view model the graph builds under [index], as the view-model factory asks for it. */
    fun <T> viewModel(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        return ComponentProvider(graph, ViewModelComponent(graph, Any(), SavedStateHandle()), index, 1).get() as T
    }

    fun show(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // Goes from the content view to its first child, the ComposeView that setContent added,
        // and then to that view's first child, the Compose root.
        root = (activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    }

    /**
     * Searches the unmerged nodes of the first compose root for one whose text entries include
     * exactly this text. Returns null when there is none.
     */
    fun node(text: String) = UiProbe.composeRoots(root.view).first().semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    fun until(done: () -> Boolean) = UiProbe.until(done = done)
    /**
     * Waits for the node, looks it up again and runs its click action. A node without OnClick, or
     * without an action, throws.
     */
    fun click(text: String) { until { node(text) != null }; node(text)!!.config[SemanticsActions.OnClick].action!!() }
}
