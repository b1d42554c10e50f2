package app.navigation4

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.models.AppsSuperShowcase
import app.models.Author
import app.models.NewsItem
import app.pages.ReviewUtils
import app.ui3.ComposeHelpers
import app.ui4.FlowOps
import app.ui4.SearchScreen
import catalog.MainScreens
import details.ErrorMapper
import home.HomeScreen
import installs.ui.UpdatesTab
import market.ruplay.store.core.ui.models.NavigationSideEffect
import market.ruplay.store.views.PhotosViewerArgs
import navigation.handleNavigationSideEffect
import news.PaylibState
import screens.HeaderBuilder
import screens.UrlBuilder
import kotlin.jvm.functions.Function4
import java.net.URLDecoder
import java.nio.charset.Charset

/**
 * Composable body for one navigation destination, chosen by routeId; the same class is built once
 * per route with a different id.
 */
class ComposableRoutes(
    val navigate: (Any?) -> Unit,
    val navController: NavController,
    val routeId: Int,
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Ids 0 to 16 map to fixed destinations; any other id, negative ones included, falls
        // through to the categories search screen.
        when (routeId) {
            0 -> {
                FlowOps.screen(UpdatesDestination.instance, navigate, null, composer, 6, 4)
                val tabName = entry.arguments?.getString("tab")
                // A missing or unknown "tab" value makes valueOf throw, which is caught so the
                // updates screen opens on UpdatesTab.Updates instead of crashing.
                val tab = runCatching {
                    UpdatesTab.valueOf(tabName ?: "")
                }.getOrDefault(UpdatesTab.Updates)
                // Masking with 0x70 keeps only the change bits of the second composable parameter,
                // which is the back stack entry here.
                UrlBuilder.updatesScreen(navController, entry, tab, null, composer, changed and 0x70)
            }
            1 -> {
                FlowOps.screen(MoreDestination.instance, navigate, null, composer, 6, 4)
                MainScreens.moreScreen(navController, entry, null, composer, changed and 0x70)
            }
            2 -> {
                // Arguments are required here; a destination opened without a bundle throws
                // instead of showing an empty screen.
                val arguments = entry.arguments!!
                val destination = CompilationDetailsDestination.instance
                val compilationId = arguments.getString(destination.argName)
                val showcaseId = arguments.getString("showcaseId")
                // A missing or wrong-typed superShowcase becomes null rather than failing the
                // cast.
                val superShowcase = arguments.getSerializable("superShowcase") as? AppsSuperShowcase
                FlowOps.screen(destination, navigate, true, composer, 390, 0)
                MainScreens.compilationDetailsScreen(
                    compilationId,
                    showcaseId,
                    superShowcase,
                    navController,
                    null,
                    composer,
                    0
                )
            }
            3 -> {
                FlowOps.screen(NewsDetailsDestination.instance, navigate, null, composer, 6, 4)
                val serializable = entry.arguments?.getSerializable("arg") as? NewsItem
                // The id comes from the serialized NewsItem when present, otherwise from the "id"
                // string; if neither exists this throws.
                val id = serializable?.id ?: entry.arguments?.getString("id")!!
                // Callbacks are cached in the composition and recreated only when navController changes
                composer.startReplaceGroup(1001985532)
                val sideEffectChanged = composer.changed(navController)
                var onCustomTabOpen = composer.rememberedValue()
                // The cached callback is rebuilt when navController changes or on first
                // composition, when the slot still holds Composer.Empty.
                if (sideEffectChanged || onCustomTabOpen === Composer.Empty) {
                    onCustomTabOpen = navController::handleNavigationSideEffect
                    composer.updateRememberedValue(onCustomTabOpen)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1001987343)
                val backChanged = composer.changed(navController)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    // The lambda reads navController when invoked, so caching it is valid only
                    // while navController is unchanged, which the changed check above ensures.
                    val popBack: () -> Unit = { navController.popBackStack() }
                    onBackClick = popBack
                    composer.updateRememberedValue(onBackClick)
                }
                composer.endReplaceGroup()
                NewsDetailsScreen(
                    id,
                    onCustomTabOpen as (NavigationSideEffect) -> Unit,
                    onBackClick as () -> Unit,
                    composer,
                    0
                )
            }
            4 -> {
                FlowOps.screen(NewsDestination.instance, navigate, null, composer, 6, 4)
                composer.startReplaceGroup(1001998513)
                val itemClickChanged = composer.changed(navController)
                var onItemClick = composer.rememberedValue()
                if (itemClickChanged || onItemClick === Composer.Empty) {
                    val openItem: (NavigationSideEffect) -> Unit = { navController.handleNavigationSideEffect(it) }
                    onItemClick = openItem
                    composer.updateRememberedValue(onItemClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1002007919)
                val backChanged = composer.changed(navController)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    val popBack: () -> Unit = { navController.popBackStack() }
                    onBackClick = popBack
                    composer.updateRememberedValue(onBackClick)
                }
                composer.endReplaceGroup()
                PaylibState.settingsScreen(
                    onItemClick as (NavigationSideEffect) -> Unit,
                    onBackClick as () -> Unit,
                    composer,
                    0
                )
            }
            5 -> {
                val destination = AppDestination.instance
                FlowOps.screen(destination, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                val packageName = arguments.getString(destination.argName)!!
                // Shifting by 3 and masking 0x380 moves the entry's change bits from the second
                // parameter slot to the third, where AppScreen takes the entry.
                AppScreen(packageName, navController, entry, null, composer, changed shl 3 and 0x380)
            }
            6 -> {
                val destination = SearchAppsDestination.instance
                FlowOps.screen(destination, navigate, null, composer, 6, 4)
                // The query uses the first declared argument of the search route, so reordering
                // that route's args changes which value is read.
                val queryArgName = destination.args!!.first().name
                // With no query argument the search opens with an empty string, not null.
                val query = entry.arguments?.getString(queryArgName) ?: ""
                SearchScreen(navController, query, null, composer, 0, 4)
            }
            7 -> {
                val destination = ShowcaseDestination.instance
                FlowOps.screen(destination, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                MainScreens.showcaseScreen(
                    navController,
                    arguments.getString(destination.argName)!!,
                    null,
                    composer,
                    0
                )
            }
            8 -> {
                val destination = PhotosViewerDestination.instance
                FlowOps.screen(destination, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                // From API 33 the typed getParcelable overload is used; older releases only have
                // the untyped one.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33)
                    arguments.getParcelable(argName, PhotosViewerArgs::class.java)
                else
                    arguments.getParcelable(argName)
                // A missing parcelable throws here, so this route must always be opened with
                // PhotosViewerArgs.
                HeaderBuilder.photosViewer(parcelable!! as PhotosViewerArgs, navController, composer, 0)
            }
            9 -> {
                val destination = AppDescriptionDestination.instance
                FlowOps.screen(destination, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                val appId = arguments.getString(argName)!!
                ErrorMapper.showError(appId, navController, null, composer, 0)
            }
            10 -> {
                FlowOps.screen(RuMarketUpdatesDestination.instance, navigate, null, composer, 6, 4)
                ComposeHelpers.showChangelog(navController, composer, 0)
            }
            11 -> {
                FlowOps.screen(WebViewDestination.instance, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                val url = arguments.getString("url")!!
                composer.startReplaceGroup(1002122894)
                val backChanged = composer.changed(navController)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    val popBackStack: () -> Unit = navController::popBackStack
                    onBackClick = popBackStack
                    composer.updateRememberedValue(onBackClick)
                }
                composer.endReplaceGroup()
                WebViewScreen(url, onBackClick as () -> Unit, composer, 0)
            }
            12 -> {
                val destination = ReviewsDestination.instance
                FlowOps.screen(destination, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                val packageName = arguments.getString(argName)!!
                composer.startReplaceGroup(1002144668)
                val sideEffectChanged = composer.changed(navController)
                var onCustomTabOpen = composer.rememberedValue()
                if (sideEffectChanged || onCustomTabOpen === Composer.Empty) {
                    onCustomTabOpen = navController::handleNavigationSideEffect
                    composer.updateRememberedValue(onCustomTabOpen)
                }
                composer.endReplaceGroup()
                ReviewUtils.reviewsScreen(
                    packageName,
                    onCustomTabOpen as (NavigationSideEffect) -> Unit,
                    null,
                    composer,
                    0
                )
            }
            13 -> {
                FlowOps.screen(SendReviewDestination.instance, navigate, null, composer, 6, 4)
                val packageName = entry.arguments!!.getString("packageName")!!
                val initialRating = entry.arguments!!.getInt("initialRating")
                val initialText = entry.arguments?.getString("initialText")
                // The initial text arrives URL-encoded; an absent value decodes to an empty
                // string. Decoding uses the device default charset.
                val decoded = URLDecoder.decode(
                    initialText ?: "",
                    Charset.defaultCharset().name()
                )
                // Without reviewId or isEdit the screen is treated as a new review: empty id and
                // isEdit false.
                val reviewId = entry.arguments?.getString("reviewId") ?: ""
                val isEdit = entry.arguments?.getBoolean("isEdit") ?: false
                composer.startReplaceGroup(1002181628)
                val sideEffectChanged = composer.changed(navController)
                var onCustomTabOpen = composer.rememberedValue()
                if (sideEffectChanged || onCustomTabOpen === Composer.Empty) {
                    onCustomTabOpen = navController::handleNavigationSideEffect
                    composer.updateRememberedValue(onCustomTabOpen)
                }
                composer.endReplaceGroup()
                SendReviewScreen(
                    navController,
                    packageName,
                    initialRating,
                    decoded,
                    isEdit,
                    reviewId,
                    null,
                    onCustomTabOpen as (NavigationSideEffect) -> Unit,
                    composer,
                    0
                )
            }
            14 -> {
                FlowOps.screen(AuthorAppsDestination.instance, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                // A hard cast: a missing or non-Author "author" argument throws instead of
                // yielding null.
                val author = arguments.getSerializable("author") as Author
                composer.startReplaceGroup(1002197372)
                val sideEffectChanged = composer.changed(navController)
                var onAppClick = composer.rememberedValue()
                if (sideEffectChanged || onAppClick === Composer.Empty) {
                    onAppClick = navController::handleNavigationSideEffect
                    composer.updateRememberedValue(onAppClick)
                }
                composer.endReplaceGroup()
                AuthorAppsScreen(author, onAppClick as (NavigationSideEffect) -> Unit, null, composer, 0)
            }
            15 -> {
                val destination = SimilarAppsDestination.instance
                FlowOps.screen(destination, navigate, null, composer, 6, 4)
                val arguments = entry.arguments!!
                val argName = destination.argName!!
                val packageName = arguments.getString(argName)!!
                composer.startReplaceGroup(1002213916)
                val sideEffectChanged = composer.changed(navController)
                var onCustomTabOpen = composer.rememberedValue()
                if (sideEffectChanged || onCustomTabOpen === Composer.Empty) {
                    onCustomTabOpen = navController::handleNavigationSideEffect
                    composer.updateRememberedValue(onCustomTabOpen)
                }
                composer.endReplaceGroup()
                SimilarAppsScreen(packageName, onCustomTabOpen as (NavigationSideEffect) -> Unit, composer, 0)
            }
            16 -> {
                FlowOps.screen(MainDestination.instance, navigate, null, composer, 6, 4)
                HomeScreen.show(navController, entry, null, composer, changed and 0x70)
            }
            else -> {
                FlowOps.screen(CategoriesDestination.instance, navigate, null, composer, 6, 4)
                // The trailing 6 differs from the search route above; these are the callee's
                // default-parameter bits, here marking the query too as defaulted.
                SearchScreen(navController, null, null, composer, 0, 6)
            }
        }
    }
}
