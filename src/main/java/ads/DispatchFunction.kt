/*
 * Implements one callable object that does six different jobs, chosen by the integer kind fixed at
 * construction, and reads its three reference fields differently for each kind. Kind 0 syncs
 * text-field state, 1 swaps image painters by load state, 2 routes image load states to callbacks,
 * 3 fills a lazy list from paged items, 4 registers the navigation graph, and any other kind maps
 * a catalog entry to an App model. Callers must pair each kind with fields of the expected types,
 * because invoke casts them unchecked and a mismatch only fails when that branch runs. The two
 * secondary constructors fix kinds 4 and 3 and place their arguments into the matching fields, and
 * addRouteDestination turns each graph entry into a composable destination.
 */
package ads

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.config.AppConstants
import app.data.IndexResponse
import app.data.LocalizedData
import app.data.ProductVersion
import app.home.viewmodel.MainScreenSelectors
import app.models.AndroidVersion
import app.models.Apk
import app.models.App
import app.models.Author
import app.models.Instant
import app.navigation4.AppDescriptionDestination
import app.navigation4.AppDestination
import app.navigation4.AuthorAppsDestination
import app.navigation4.CategoriesDestination
import app.navigation4.CompilationDetailsDestination
import app.navigation4.ComposableRoutes
import app.navigation4.MainDestination
import app.navigation4.MoreDestination
import app.navigation4.NewsDestination
import app.navigation4.NewsDetailsDestination
import app.navigation4.PhotosViewerDestination
import app.navigation4.ReviewsDestination
import app.navigation4.RouteLambda
import app.navigation4.RuMarketUpdatesDestination
import app.navigation4.SearchAppsDestination
import app.navigation4.SendReviewDestination
import app.navigation4.SettingsDestination
import app.navigation4.SettingsRouteContent
import app.navigation4.ShowcaseDestination
import app.navigation4.SimilarAppsDestination
import app.navigation4.UpdatesDestination
import app.navigation4.WebViewDestination
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import java.util.Locale

/**
 * invoke returns Unit for kinds 0, 2, 3 and 4, a possibly replaced State for kind 1 and a new App
 * for every other kind, so callers cast the result according to the kind they built.
 */
class DispatchFunction : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; values outside 0 to 4, including negatives, all fall to the
     * catalog mapping branch.
     */
    val kind: Int
    /**
     * Its type depends on kind: a String callback for 0, a Painter for 1, a state callback for 2,
     * the item callback for 3, the bottom bar visibility callback for 4 and a Locale otherwise.
     */
    val callbackOrOwner: Any?
    val secondaryRef: Any?
    val tertiaryRef: Any?

    constructor(kind: Int, callbackOrOwner: Any?, secondaryRef: Any?, tertiaryRef: Any?) {
        // The fields are assigned once here and never reassigned, so one instance takes the same
        // branch with the same references on every call.
        this.kind = kind
        this.callbackOrOwner = callbackOrOwner
        this.secondaryRef = secondaryRef
        this.tertiaryRef = tertiaryRef
    }

    /**
     * Argument order differs from the field order: the visibility callback goes to
     * callbackOrOwner, the controller to secondaryRef and the composable to tertiaryRef, which is
     * where kind 4 reads each of them.
     */
    constructor(navController: NavController, onBottomNavBarVisibility: Function1<Any?, Any?>, content: @Composable () -> Unit) : this(4, onBottomNavBarVisibility, navController, content)

    /**
     * The item callback lands in callbackOrOwner, the optional header in secondaryRef and the
     * paged items in tertiaryRef, matching the casts in kind 3; a null header adds no header item.
     */
    constructor(content: (@Composable () -> Unit)?, lazyItems: LazyPagingItems<Any>, itemContent: Function1<Any?, Any?>) : this(3, itemContent, content, lazyItems)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // Stores the new field state and reports the text only when it changed
                val newTextFieldValueState = p1 as TextFieldValue
                (secondaryRef as MutableState<TextFieldValue>).value = newTextFieldValueState
                // The comparison below reads the previous text before it is overwritten; writing
                // first would make every edit look unchanged, and the callback would never fire.
                val textState = tertiaryRef as MutableState<String>
                val value = textState.value
                val annotatedString = newTextFieldValueState.annotatedString
                // Example: old text ab and a new value with text ab but a moved cursor gives
                // unchanged true, so only the states update; typing c gives abc, unchanged false,
                // and the callback receives abc.
                val unchanged = value == annotatedString.text
                val text = annotatedString.text
                textState.value = text
                if (!unchanged) {
                    (callbackOrOwner as Function1<String, Any?>).invoke(text)
                }
                return unit
            }
            1 -> {
                // Replaces the image state's painter with the configured one, if any
                var state = p1 as AsyncImagePainter.State
                // Loading keeps its own painter unless callbackOrOwner supplies one; a null
                // there leaves the state unchanged.
                if (state is AsyncImagePainter.State.Loading) {
                    val painter = callbackOrOwner as Painter?
                    if (painter != null) {
                        // copy builds a new State, so the incoming object stays as it was and the
                        // caller sees the replacement only through the return value.
                        state = state.copy(painter = painter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    // A request without data takes the painter from secondaryRef (the fallback)
                    // and any other failure from tertiaryRef (the error); the result is carried
                    // over unchanged either way.
                    if (result.throwable is NullRequestDataException) {
                        val painter = secondaryRef as Painter?
                        if (painter != null) {
                            state = state.copy(painter = painter)
                        }
                    } else {
                        val painter = tertiaryRef as Painter?
                        if (painter != null) {
                            state = state.copy(painter = painter)
                        }
                    }
                }
                // Success and Empty states, and any state whose matching painter is null, are
                // returned as they came in.
                return state
            }
            // Forwards each load state to one optional callback: Loading goes to callbackOrOwner,
            // Success to secondaryRef and Error to tertiaryRef, and a null callback skips the
            // call.
            2 -> {
                val state = p1 as AsyncImagePainter.State
                if (state is AsyncImagePainter.State.Loading) {
                    val callback = callbackOrOwner as Function1<Any?, Any?>?
                    callback?.invoke(state)
                } else if (state is AsyncImagePainter.State.Success) {
                    val callback = secondaryRef as Function1<Any?, Any?>?
                    callback?.invoke(state)
                } else if (state is AsyncImagePainter.State.Error) {
                    val callback = tertiaryRef as Function1<Any?, Any?>?
                    callback?.invoke(state)
                } else if (state !is AsyncImagePainter.State.Empty) {
                    throw NoWhenBranchMatchedException()
                }
                return unit
            }
            // Adds an optional header, then one item per paged position, then a trailing 56 dp
            // spacer when appending the next page has failed.
            3 -> {
                val scope = p1 as LazyListScope
                val header = secondaryRef as (@Composable () -> Unit)?
                if (header != null) {
                    scope.item { header() }
                }
                val pagingItems = tertiaryRef as LazyPagingItems<Any>
                // itemCount is read once, and the items call registers exactly that many
                // positions: a count of 40 gives indices 0 to 39.
                val count = pagingItems.itemCount
                // Keys and content types come from the paging helpers; with a null key selector
                // the lazy list falls back to keys based on position.
                val keyFunction = pagingItems.itemKey(null)
                val contentType = pagingItems.itemContentType()
                val onItemClick = callbackOrOwner as Function1<Any?, Any?>
                // Reading the item asks the pager to load around it. Its card waits for
                // PagingItemSwitch(0, pagingItems, onItemClick) (app/ui/pager, not in the build yet).
                scope.items(count, keyFunction, contentType) { index -> pagingItems[index] }
                // Only an append error adds the spacer; refresh or prepend errors and loads still
                // in progress add nothing here.
                if (pagingItems.loadState.append is LoadState.Error) {
                    scope.item { Spacer(Modifier.fillMaxWidth().height(56.dp)) }
                }
                return unit
            }
            4 -> {
                // Registers every app destination with its deep links
                val graph = p1 as NavGraphBuilder
                val navController = secondaryRef as NavController
                val onBottomNavBarVisibility = callbackOrOwner as (Any?) -> Unit
                // The login graph (registerLoginGraph) is mounted by PairedContentLambda right after this.
                val mainRoute = MainDestination.instance.route
                val mainLink = navDeepLink { uriPattern = "https://apps.example/main" }
                val mainLinks = listOf(mainLink)
                // The numbers select behaviour inside RouteLambda, MainScreenSelectors and
                // ComposableRoutes; each ComposableRoutes built in this branch gets a different
                // number, from 0 to 17.
                val mainEnter = RouteLambda(8)
                val mainExit = RouteLambda(9)
                val mainContent = ComposableRoutes(onBottomNavBarVisibility, navController, 16)
                // The content lambda runs with the AnimatedContentScope as receiver and passes it,
                // with the back stack entry, to the ComposableRoutes instance.
                addRouteDestination(graph, mainRoute, null, mainLinks, mainEnter, mainExit) { mainContent(this, it) }
                val categoriesRoute = CategoriesDestination.instance.route
                val categoriesEnter = MainScreenSelectors(28)
                val categoriesExit = MainScreenSelectors(29)
                val categoriesContent = ComposableRoutes(onBottomNavBarVisibility, navController, 17)
                addRouteDestination(graph, categoriesRoute, null, null, categoriesEnter, categoriesExit) { categoriesContent(this, it) }
                val updatesRoute = UpdatesDestination.instance.route
                // The tab placeholder in the pattern becomes a navigation argument when the
                // destination is opened through this link.
                val updatesLink = navDeepLink { uriPattern = "https://apps.example/installs/{tab}" }
                val updatesLinks = listOf(updatesLink)
                val updatesEnter = RouteLambda(0)
                val updatesExit = RouteLambda(1)
                val updatesContent = ComposableRoutes(onBottomNavBarVisibility, navController, 0)
                addRouteDestination(graph, updatesRoute, null, updatesLinks, updatesEnter, updatesExit) { updatesContent(this, it) }
                val moreRoute = MoreDestination.instance.route
                val moreLink = navDeepLink { uriPattern = "https://apps.example/more" }
                val moreLinks = listOf(moreLink)
                val moreEnter = RouteLambda(2)
                val moreExit = RouteLambda(6)
                val moreContent = ComposableRoutes(onBottomNavBarVisibility, navController, 1)
                addRouteDestination(graph, moreRoute, null, moreLinks, moreEnter, moreExit) { moreContent(this, it) }
                val compilationDetailsRoute = CompilationDetailsDestination.instance.route
                val compilationDetailsLink = navDeepLink { uriPattern = "https://apps.example/super-showcase/{showcaseId}" }
                val compilationDetailsLinks = listOf(compilationDetailsLink)
                val compilationDetailsContent = ComposableRoutes(onBottomNavBarVisibility, navController, 2)
                // Passing null for both transitions leaves the animation of this destination to
                // the navigation host's defaults.
                addRouteDestination(graph, compilationDetailsRoute, null, compilationDetailsLinks, null, null) { compilationDetailsContent(this, it) }
                val newsDetailsRoute = NewsDetailsDestination.instance.route
                val newsDetailsLink = navDeepLink { uriPattern = "https://apps.example/news/{id}" }
                val newsDetailsLinks = listOf(newsDetailsLink)
                val newsDetailsContent = ComposableRoutes(onBottomNavBarVisibility, navController, 3)
                addRouteDestination(graph, newsDetailsRoute, null, newsDetailsLinks, null, null) { newsDetailsContent(this, it) }
                val newsRoute = NewsDestination.instance.route
                val newsContent = ComposableRoutes(onBottomNavBarVisibility, navController, 4)
                addRouteDestination(graph, newsRoute, null, null, null, null) { newsContent(this, it) }
                val appRoute = AppDestination.instance.route
                val appWebLink = navDeepLink { uriPattern = "https://apps.example/app/{packageName}" }
                // Two patterns lead to the same destination, a web path and a market details
                // query, and both carry packageName.
                val appMarketLink = navDeepLink { uriPattern = "market://details?id={packageName}" }
                val appLinks = listOf(appWebLink, appMarketLink)
                val appContent = ComposableRoutes(onBottomNavBarVisibility, navController, 5)
                addRouteDestination(graph, appRoute, null, appLinks, null, null) { appContent(this, it) }
                val searchApps = SearchAppsDestination.instance
                val searchAppsRoute = searchApps.route
                val searchAppsArgs = searchApps.args
                // checkNotNull throws IllegalStateException if the destination declares no args,
                // so this route and every route after it are never added.
                checkNotNull(searchAppsArgs)
                val searchAppsContent = ComposableRoutes(onBottomNavBarVisibility, navController, 6)
                addRouteDestination(graph, searchAppsRoute, searchAppsArgs, null, null, null) { searchAppsContent(this, it) }
                val showcaseRoute = ShowcaseDestination.instance.route
                val showcaseLink = navDeepLink { uriPattern = "https://apps.example/showcase/{showcaseName}" }
                val showcaseLinks = listOf(showcaseLink)
                val showcaseContent = ComposableRoutes(onBottomNavBarVisibility, navController, 7)
                addRouteDestination(graph, showcaseRoute, null, showcaseLinks, null, null) { showcaseContent(this, it) }
                val settingsRoute = SettingsDestination.instance.route
                val settingsLink = navDeepLink { uriPattern = "https://apps.example/settings" }
                val settingsLinks = listOf(settingsLink)
                // Settings is the only destination not built with ComposableRoutes; the composable
                // given to the kind 4 constructor is handed to it here.
                val settingsExtraContent = tertiaryRef as @Composable () -> Unit
                val settingsContent = SettingsRouteContent(navController, onBottomNavBarVisibility, settingsExtraContent)
                addRouteDestination(graph, settingsRoute, null, settingsLinks, null, null) { settingsContent(this, it) }
                val photosViewerRoute = PhotosViewerDestination.instance.route
                val photosViewerContent = ComposableRoutes(onBottomNavBarVisibility, navController, 8)
                addRouteDestination(graph, photosViewerRoute, null, null, null, null) { photosViewerContent(this, it) }
                val appDescriptionRoute = AppDescriptionDestination.instance.route
                val appDescriptionContent = ComposableRoutes(onBottomNavBarVisibility, navController, 9)
                addRouteDestination(graph, appDescriptionRoute, null, null, null, null) { appDescriptionContent(this, it) }
                val ruMarketUpdatesRoute = RuMarketUpdatesDestination.instance.route
                val ruMarketUpdatesContent = ComposableRoutes(onBottomNavBarVisibility, navController, 10)
                addRouteDestination(graph, ruMarketUpdatesRoute, null, null, null, null) { ruMarketUpdatesContent(this, it) }
                val webViewRoute = WebViewDestination.instance.route
                val webViewContent = ComposableRoutes(onBottomNavBarVisibility, navController, 11)
                addRouteDestination(graph, webViewRoute, null, null, null, null) { webViewContent(this, it) }
                val reviews = ReviewsDestination.instance
                val reviewsRoute = reviews.route
                val reviewsArgName = reviews.argName
                // Reviews builds its single argument here from its argument name, configured by
                // RouteLambda(7); a null name throws before this route is added.
                checkNotNull(reviewsArgName)
                val reviewsArgs = listOf(navArgument(reviewsArgName, RouteLambda(7) as NavArgumentBuilder.() -> Unit))
                val reviewsContent = ComposableRoutes(onBottomNavBarVisibility, navController, 12)
                addRouteDestination(graph, reviewsRoute, reviewsArgs, null, null, null) { reviewsContent(this, it) }
                val sendReview = SendReviewDestination.instance
                val sendReviewRoute = sendReview.route
                val sendReviewArgs = sendReview.args
                checkNotNull(sendReviewArgs)
                val sendReviewContent = ComposableRoutes(onBottomNavBarVisibility, navController, 13)
                addRouteDestination(graph, sendReviewRoute, sendReviewArgs, null, null, null) { sendReviewContent(this, it) }
                val authorAppsRoute = AuthorAppsDestination.instance.route
                val authorAppsContent = ComposableRoutes(onBottomNavBarVisibility, navController, 14)
                addRouteDestination(graph, authorAppsRoute, null, null, null, null) { authorAppsContent(this, it) }
                val similarAppsRoute = SimilarAppsDestination.instance.route
                val similarAppsContent = ComposableRoutes(onBottomNavBarVisibility, navController, 15)
                addRouteDestination(graph, similarAppsRoute, null, null, null, null) { similarAppsContent(this, it) }
                // Nineteen destinations are registered in total, in the order written above.
                return unit
            }
            else -> {
                // Builds the app model from the catalog entry, its newest version and the best matching locale
                val app = p1 as app.data.App
                // packageName is the key into catalog.packages; when no versions are listed for
                // it, checkNotNull below throws IllegalStateException.
                val packageName = app.packageName
                if (packageName == "ru.mos.ed") {
                    for (line in app.toString().lines()) {
                        System.out.print(line)
                    }
                }
                // For this branch, callbackOrOwner, secondaryRef and tertiaryRef must hold a
                // Locale, an IndexResponse and an AppConstants.
                val catalog = secondaryRef as IndexResponse
                val versionsByPackage = catalog.packages
                checkNotNull(versionsByPackage)
                val versions = versionsByPackage[packageName]
                checkNotNull(versions)
                // Finds the version with the highest versionCode in one pass, and the strict
                // less-than keeps the earliest of equal codes. Example: codes 3, 7, 7, 5 select
                // the first 7.
                val iterator = (versions as Iterable<ProductVersion>).iterator()
                var newest: ProductVersion? = null
                if (iterator.hasNext()) {
                    newest = iterator.next()
                    if (iterator.hasNext()) {
                        var newestCode = newest.versionCode
                        do {
                            val candidate = iterator.next()
                            val candidateCode = candidate.versionCode
                            if (newestCode < candidateCode) {
                                newest = candidate
                                newestCode = candidateCode
                            }
                        } while (iterator.hasNext())
                    }
                }
                // An empty version list leaves newest null, and this throws IllegalStateException.
                checkNotNull(newest)
                val size = newest.size
                val targetSdkVersion = newest.targetSdkVersion
                val apkName = newest.apkName
                val hash = newest.hash
                val hashType = newest.hashType
                val minSdkVersion = newest.minSdkVersion
                val apkPackageName = newest.packageName
                val sig = newest.sig
                val signer = newest.signer
                val versionCode = newest.versionCode
                val versionName = newest.versionName
                // Only the newest version becomes the Apk; minSdkVersion is wrapped in
                // AndroidVersion and the other fields are passed as they are.
                val latestApk = Apk(apkName, hash, hashType, AndroidVersion(minSdkVersion), apkPackageName, sig, signer, size, targetSdkVersion, versionCode, versionName)
                val locale = callbackOrOwner as Locale
                val constants = tertiaryRef as AppConstants
                val localized = app.localized
                checkNotNull(localized)
                // Picks the first localized key, in the map's iteration order, whose text starts
                // with the device language, compared case sensitively. Example: language de with
                // keys en-US, de-DE, de-AT picks de-DE.
                val localeKeys = localized.keys.iterator()
                var languageKey: Any?
                var key: String
                var language: String
                do {
                    if (!localeKeys.hasNext()) {
                        languageKey = null
                        break
                    }
                    languageKey = localeKeys.next()
                    key = languageKey as String
                    language = locale.language
                } while (!key.startsWith(language, false))
                // Fallbacks come next: the first key starting with en, then the first key of all;
                // an empty map reaches first(), which throws NoSuchElementException.
                var localeKey = languageKey as String?
                if (localeKey == null) {
                    val englishKeys = localized.keys.iterator()
                    var englishKey: Any?
                    do {
                        if (!englishKeys.hasNext()) {
                            englishKey = null
                            break
                        }
                        englishKey = englishKeys.next()
                    } while (!(englishKey as String).startsWith("en", false))
                    localeKey = englishKey as String?
                    if (localeKey == null) {
                        localeKey = localized.keys.first()
                    }
                }
                // The chosen key always comes from the map's own keys, so checkNotNull here fails
                // only if the map holds null for that key.
                val localizedEntry = localized[localeKey]
                checkNotNull(localizedEntry)
                val localizedData = localizedEntry as LocalizedData
                // Assets sit in a folder per package and per locale. Example: package org.sample
                // and key de-DE give baseUrl() followed by org.sample/de-DE/.
                val assetBase = constants.baseUrl() + packageName + "/" + localeKey + "/"
                val id = packageName ?: ""
                val authorName = app.authorName
                val authorNameOrEmpty = authorName ?: ""
                // The catalog supplies only the author name; the other two Author arguments are
                // empty strings.
                val author = Author("", authorNameOrEmpty, "")
                val whatsNew = localizedData.whatsNew
                val whatsNewOrEmpty = whatsNew ?: ""
                val empty = emptyList<Nothing>()
                val categories = app.categories
                // Categories without a name are dropped, and a null category list gives the shared
                // empty list.
                val categoryNames = categories?.mapNotNull { it.name } ?: empty
                val description = app.description
                val descriptionOrEmpty = description ?: ""
                val name = app.name
                val nameOrEmpty = name ?: ""
                val summary = app.summary
                val summaryOrEmpty = summary ?: ""
                val webSite = app.webSite
                val webSiteOrEmpty = webSite ?: ""
                val icon = localizedData.icon
                // A missing icon leaves iconUrl equal to assetBase itself.
                val iconUrl = assetBase + (icon ?: "")
                val packageNameOrEmpty = packageName ?: ""
                val lastUpdated = app.lastUpdated
                val lastUpdatedInstant: Instant?
                if (lastUpdated == null) {
                    lastUpdatedInstant = null
                } else {
                    lastUpdatedInstant = Instant(lastUpdated)
                }
                val phoneScreenshots = localizedData.phoneScreenshots
                val screenshotUrls: ArrayList<String>?
                if (phoneScreenshots != null) {
                    val screenshotNames = phoneScreenshots as Iterable<String>
                    // Presizes the list to the collection's size, or to 10 when the screenshots
                    // are only an Iterable.
                    val capacity = if (screenshotNames is Collection<*>) screenshotNames.size else 10
                    screenshotUrls = ArrayList<String>(capacity)
                    val screenshotNameIterator = screenshotNames.iterator()
                    while (screenshotNameIterator.hasNext()) {
                        // Example: screenshot 1.png becomes assetBase followed by
                        // phoneScreenshots/1.png, and the listed order is kept.
                        screenshotUrls.add(assetBase + "phoneScreenshots/" + screenshotNameIterator.next())
                    }
                } else {
                    screenshotUrls = null
                }
                // Null screenshots become the empty list, so the App never receives null for them.
                val screenshots = screenshotUrls ?: empty
                // The values after the screenshots are fixed literals, not read from the catalog
                // entry.
                return App(id, author, whatsNewOrEmpty, categoryNames, descriptionOrEmpty, nameOrEmpty, summaryOrEmpty, webSiteOrEmpty, app.added, iconUrl, packageNameOrEmpty, lastUpdatedInstant, latestApk, screenshots, false, empty,
                    0.0F, null, 0L, null, null)
            }
        }
    }
}

/** One destination of the graph: its route, arguments, deep links, tab transitions and content. */
@Suppress("UNCHECKED_CAST")
private fun addRouteDestination(
    builder: NavGraphBuilder, route: String, args: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
    enter: ((Any?) -> Any?)?, exit: ((Any?) -> Any?)?, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = builder.composable(
    route, args ?: emptyList(), deepLinks ?: emptyList(),
    enter as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    exit as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    content = content,
)
