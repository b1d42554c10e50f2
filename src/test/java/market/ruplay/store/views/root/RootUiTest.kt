/*
 * Runs the root content, PairedContentLambda, inside RootHost, an activity that supplies every
 * view model the content asks for. Two Hilt view models, the home-screen HomeViewModel and
 * UpdateViewModel, come through a hand-built entry point backed by the app's graph. The theme
 * HomeViewModel and ScreensViewModel come from the activity's default factory. The test starts on
 * main, clicks each tab by its label through the semantics tree and checks the route. It then
 * checks that going back from a tab ends on main. A status counter that always returns zero keeps
 * the Updates badge out of the way.
 */
package market.ruplay.store.views.root

import ads.PairedContentLambda
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.settings.AppSettings
import app.theme.HomeViewModel
import app.theme.ProvideAppTheme
import app.theme.WindowSizeConfig
import app.theme.WindowWidthClass
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import market.ruplay.store.UiProbe
import metrica.MetricaEventSender
import store.domain.StatusCounter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Gives the root content the view models it asks for, as the app's graph does for RootActivity. */
class RootHost : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Hilt's view-model factory reads this component from the activity. The object serves both as
     * the entry point that names the Hilt view models and gives their component builder, and as a
     * generated component.
     */
    override fun generatedComponent(): Any = object : HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
        // the Main tab's view model comes from the app's graph, as RootActivity's does
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = mapOf(app.home.viewmodel.HomeViewModel::class.java to true, app.update.UpdateViewModel::class.java to true)
        // The builder ignores the handle and lifecycle it is given. build always returns a
        // component over the app graph with a new empty SavedStateHandle.
        override fun getViewModelComponentBuilder() = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = di.ViewModelComponent(
                dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, di.AppEntryPoint::class.java) as app.di.providers.AppComponent2, Any(), SavedStateHandle())
        }
    }

    /**
     * View models outside the key map above fall to this factory, which picks the initializer by
     * class. A new factory is made on every read.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            // A single AppSettings serves as both of the theme view model's arguments.
            initializer { AppSettings(applicationContext).let { HomeViewModel(it, it) } }
            // The counter reports zero for any list of statuses, so the view model never depends
            // on stored data.
            initializer { ScreensViewModel(object : StatusCounter { override suspend fun countByStatus(statuses: List<app.models.InstallState>) = 0 }, MetricaEventSender) }
        }
}

@RunWith(RobolectricTestRunner::class)
class RootUiTest {
    // Compose's snapshot notifier and frame clock are shared by all tests: leave none of their tasks queued
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    private fun click(activity: ComponentActivity, label: String) {
        // has is true when the node, or any node below it, carries the label as text.
        fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || n.children.any(::has)
        // find searches depth first for the first node that has a click action and the label
        // somewhere in its subtree. This reaches a tab's clickable container even when the text
        // sits on a child.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && has(n)) n else n.children.firstNotNullOfOrNull(::find)
        // Walks the view tree level by level from the decor view. The sequence ends when a level
        // has no children (ifEmpty returns null), and the first ViewRootForTest found is the
        // Compose root.
        val root = (activity.window.decorView as android.view.ViewGroup).let { d ->
            generateSequence(listOf<android.view.View>(d)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<ViewRootForTest>().first()
        }
        // The unmerged tree keeps children separate, so find can check them. The !! fails the test
        // if no clickable node holds the label.
        find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the navigation run before the caller reads the route.
        ShadowLooper.idleMainLooper()
    }

    private fun start(): Pair<RootHost, NavHostController> {
        val activity = Robolectric.buildActivity(RootHost::class.java).setup().get()
        // nav is assigned inside the composition and read only after the looper has been idled,
        // once composition has run.
        lateinit var nav: NavHostController
        activity.setContent {
            val sheets = rememberBottomSheetNavigator()
            nav = rememberNavController(sheets)
            // The theme gets a fixed window size config, so the layout does not hang on the test
            // device's screen.
            ProvideAppTheme(WindowSizeConfig(WindowWidthClass.of(800f), WindowWidthClass.of(400f))) {
                PairedContentLambda(sheets, nav).Content()
            }
        }
        ShadowLooper.idleMainLooper()
        return activity to nav
    }

    @Test
    fun startsOnMainWithTheFourTabsAndSwitchesTabs() {
        val (activity, nav) = start()
        assertEquals("main", nav.currentDestination?.route)
        val texts = UiProbe.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Main", "Updates", "Categories", "More")))
        // Each pair is a tab label and the route it must lead to. Main comes last, so the loop
        // ends back on main.
        for (tab in listOf("Updates" to "updates", "More" to "more", "Main" to "main")) {
            click(activity, tab.first)
            assertEquals(tab.second, nav.currentDestination?.route)
        }
        // one entry per tab: back from a tab ends on main
        click(activity, "Categories")
        nav.popBackStack()
        assertEquals("main", nav.currentDestination?.route)
    }
}
