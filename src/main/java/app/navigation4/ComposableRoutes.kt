/*
 * Renders the screen for one navigation route. The routeId fixed at construction picks a branch in
 * invoke. That branch first passes the matching destination to ApplyRouteOptions with navigate,
 * then reads the route's arguments from the back stack entry's bundle and calls the screen
 * composable with them. Each screen gets the NavController or callbacks built from it, either to
 * pop the back stack or to forward NavCommand values to handleNavigationSideEffect. Any routeId
 * outside 0 to 16 falls through to the categories destination and a search screen with no query.
 * Required arguments are read with !!, so opening such a route without them throws during
 * composition.
 */
package app.navigation4

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.ui.MoreScreen
import app.details.AppScreen
import app.models.AppsSuperShowcase
import app.models.Author
import app.models.NewsItem
import app.navigation2.NavCommand
import app.sendreview.SendReviewScreen
import app.ui.screen2.RouteDefinition
import installs.ui.UpdatesTab
import login.navigation.ApplyRouteOptions
import login.navigation.handleNavigationSideEffect
import java.net.URLDecoder
import java.nio.charset.Charset

/**
 * routeId never changes for an instance, so one instance always renders the same branch. navigate
 * is only handed on to ApplyRouteOptions, once per composition of any route.
 */
class ComposableRoutes(
    val navigate: (Any?) -> Unit,
    val navController: NavController,
    val routeId: Int,
) {
    /** The route's content as the graph's composable() hands it the entry. */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each route first tells the host which destination shows (its options decide the bottom bar).
        val screen: @Composable (RouteDefinition) -> Unit = { ApplyRouteOptions(it, navigate) }
        when (routeId) {
            0 -> {
                screen(UpdatesDestination.instance)
                val tabName = entry.arguments?.getString("tab")
                // valueOf throws for the empty string used when the argument is absent, and for
                // any unknown name. runCatching turns that failure into the Updates tab, so a tab
                // argument of "Foo", or none at all, shows Updates.
                val tab = runCatching {
                    UpdatesTab.valueOf(tabName ?: "")
                }.getOrDefault(UpdatesTab.Updates)
                app.ui.common.UrlBuilder.entryScreen(navController, entry, tab)
            }
            1 -> {
                screen(MoreDestination.instance)
                MoreScreen(navController::handleNavigationSideEffect)
            }
            2 -> {
                // This throws if the entry has no arguments bundle. compilationId and showcaseId
                // may still be null. superShowcase is null when it is absent or is not an
                // AppsSuperShowcase, because of the safe cast.
                val arguments = entry.arguments!!
                val destination = CompilationDetailsDestination.instance
                val compilationId = arguments.getString(destination.argName)
                val showcaseId = arguments.getString("showcaseId")
                val superShowcase = arguments.getSerializable("superShowcase") as? AppsSuperShowcase
                screen(destination)
                app.home.CompilationDetailsScreen(compilationId, showcaseId, superShowcase, navController)
            }
            3 -> {
                screen(NewsDetailsDestination.instance)
                val serializable = entry.arguments?.getSerializable("arg") as? NewsItem
                // A serialized NewsItem takes priority and supplies the id. Without one, the
                // string "id" argument is required, and its absence throws.
                val id = serializable?.id ?: entry.arguments?.getString("id")!!
                // Callbacks are cached in the composition and recreated only when navController changes
                val onCustomTabOpen: (NavCommand) -> Unit = remember(navController) { navController::handleNavigationSideEffect }
                val onBackClick: () -> Unit = remember(navController) { { navController.popBackStack() } }
                app.navigation4.NewsDetailsScreen(id, onCustomTabOpen, onBackClick)
            }
            4 -> {
                screen(NewsDestination.instance)
                val onItemClick: (NavCommand) -> Unit = remember(navController) { { navController.handleNavigationSideEffect(it) } }
                val onBackClick: () -> Unit = remember(navController) { { navController.popBackStack() } }
                news.NewsScreen(onItemClick, onBackClick)
            }
            5 -> {
                val destination = AppDestination.instance
                screen(destination)
                val arguments = entry.arguments!!
                // The package name is mandatory, so both the bundle and the value are forced
                // non-null.
                val packageName = arguments.getString(destination.argName)!!
                AppScreen(packageName, navController, entry)
            }
            6 -> {
                val destination = SearchAppsDestination.instance
                screen(destination)
                // The query argument's name is taken from the destination's first declared
                // argument. The destination must therefore declare at least one argument, or this
                // throws. A missing query value becomes an empty query.
                val queryArgName = destination.args!!.first().name
                val query = entry.arguments?.getString(queryArgName) ?: ""
                app.ui4.SearchScreen(navController, query)
            }
            7 -> {
                val destination = ShowcaseDestination.instance
                screen(destination)
                val arguments = entry.arguments!!
                app.showcase.ShowcaseScreen(navController, arguments.getString(destination.argName)!!)
            }
            8 -> {
                val destination = PhotosViewerDestination.instance
                screen(destination)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                // From API 33 the class-typed overload is used, and older versions fall back to
                // the untyped call. Both read the same key, so callers store the args the same way
                // on every version.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33)
                    arguments.getParcelable(argName, Parcelable::class.java)
                else
                    arguments.getParcelable(argName)
                // A missing parcelable throws here, so this route must always be opened with
                // its photos.
                app.ui.common.HeaderBuilder.PhotosViewerScreen(parcelable!! as market.ruplay.store.views.PhotosViewerArgs, navController)
            }
            9 -> {
                val destination = AppDescriptionDestination.instance
                screen(destination)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                val appId = arguments.getString(argName)!!
                AppDescriptionScreen(appId, navController)
            }
            10 -> {
                screen(RuMarketUpdatesDestination.instance)
                app.details.ChangelogScreen(navController)
            }
            11 -> {
                screen(WebViewDestination.instance)
                val arguments = entry.arguments!!
                val url = arguments.getString("url")!!
                val onBackClick: () -> Unit = remember(navController) { { navController.popBackStack() } }
                WebViewScreen(url, onBackClick)
            }
            12 -> {
                val destination = ReviewsDestination.instance
                screen(destination)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                val packageName = arguments.getString(argName)!!
                val onCustomTabOpen: (NavCommand) -> Unit = remember(navController) { navController::handleNavigationSideEffect }
                // Read during composition so that the factory lambda below can pass it to
                // PageViewModel.create.
                val context = androidx.compose.ui.platform.LocalContext.current
                // viewModel is keyed by packageName, so different packages get separate instances
                // in the same ViewModel store. The factory runs only when no instance exists yet
                // for that key.
                app.pages.reviewsScreen(appId = packageName, onNavigationSideEffect = onCustomTabOpen,
                    viewModel = androidx.lifecycle.viewmodel.compose.viewModel(key = packageName) { app.pages.PageViewModel.create(packageName, context) })
            }
            13 -> {
                screen(SendReviewDestination.instance)
                val packageName = entry.arguments!!.getString("packageName")!!
                // getInt yields 0 when the rating is absent, while packageName is required and
                // throws if missing.
                val initialRating = entry.arguments!!.getInt("initialRating")
                val initialText = entry.arguments?.getString("initialText")
                // initialText arrives URL-encoded, so "Great+app" becomes "Great app". A missing
                // text is decoded from the empty-string fallback.
                val decoded = URLDecoder.decode(
                    initialText ?: "",
                    Charset.defaultCharset().name()
                )
                val reviewId = entry.arguments?.getString("reviewId") ?: ""
                // getBoolean already returns false for an absent key, so the elvis only covers a
                // missing bundle.
                val isEdit = entry.arguments?.getBoolean("isEdit") ?: false
                SendReviewScreen(navController, packageName, initialRating, decoded, isEdit, reviewId)
            }
            14 -> {
                screen(AuthorAppsDestination.instance)
                val arguments = entry.arguments!!
                // This is a hard cast, so a missing author, or a value that is not an Author,
                // throws.
                val author = arguments.getSerializable("author") as Author
                val onAppClick: (NavCommand) -> Unit = remember(navController) { navController::handleNavigationSideEffect }
                app.authorapps.AuthorAppsScreen(author, onAppClick)
            }
            15 -> {
                val destination = SimilarAppsDestination.instance
                screen(destination)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                val packageName = arguments.getString(argName)!!
                val onCustomTabOpen: (NavCommand) -> Unit = remember(navController) { navController::handleNavigationSideEffect }
                app.similar.SimilarAppsScreen(packageName, onCustomTabOpen)
            }
            16 -> {
                screen(MainDestination.instance)
                home.HomeScreen(navController, entry)
            }
            else -> {
                // Every routeId not matched above, negatives included, lands here, and the search
                // screen gets no query argument.
                screen(CategoriesDestination.instance)
                app.ui4.SearchScreen(navController)
            }
        }
    }
}
