package ads

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.actions.ErrorState
import app.actions.IdleState
import app.actions.LoadState as ActionLoadState
import app.actions.LoadingState
import app.actions.SuccessState
import app.config.AppConstants
import app.coroutine.state.NoWhenBranchException
import app.deeplink.NavDeepLinkParams
import app.graphics.Selection
import app.navgraph.NavGraphDestination
import app.request.RemoteSource
import app.ui.adapters.DelegateHost
import app.ui.lists.ItemContentLambda
import app.ui.pager.PagingItemSwitch
import app.ui.pager.PagingPlaceholder
import app.navigation4.AppDestination
import app.navigation4.AppDescriptionDestination
import app.navigation4.AuthorAppsDestination
import app.navigation4.CompilationDetailsDestination
import app.navigation4.ComposableRoutes
import app.navigation4.CategoriesDestination
import app.navigation4.MainDestination
import app.navigation4.MoreDestination
import app.navigation4.NewsDestination
import app.navigation4.PhotosViewerDestination
import app.navigation4.NewsDetailsDestination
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
import app.navigation4.ReviewsDestination
import app.home.viewmodel.MainScreenSelectors
import app.models.Apk
import app.models.App
import app.models.Author
import app.models.Instant2
import app.collections2.CollectionIndexKt
import app.collections2.CollectionsKt
import app.collections2.CollectionsKt2
import app.collections2.EmptyList
import app.data.CatalogApp
import app.data.LocalizedData
import app.data.ProductCatalog
import app.data.ProductVersion
import app.util2.AppHelpers
import app.util2.UrlUtils
import text.StringUtils
import text.TextFieldValueState
import login.navigation.LoginDestination
import login.navigation.LoginGraphLambda
import login.navigation.LoginStartDestination

/**
 * Single callable whose behaviour is chosen by kind; the three reference fields mean different
 * things per kind and are cast inside each branch, so a mismatched kind and argument set fails
 * with ClassCastException at invoke time, not at construction.
 */
class DispatchFunction : Function1<Any?, Any?> {
    val kind: Int
    val callbackOrOwner: Any?
    val secondaryRef: Any?
    val tertiaryRef: Any?

    constructor(kind: Int, callbackOrOwner: Any?, secondaryRef: Any?, tertiaryRef: Any?) {
        this.kind = kind
        this.callbackOrOwner = callbackOrOwner
        this.secondaryRef = secondaryRef
        this.tertiaryRef = tertiaryRef
    }

    /**
     * Kind 4 layout: callbackOrOwner is the bottom bar visibility callback, secondaryRef the
     * NavController, tertiaryRef the settings content lambda.
     */
    constructor(navController: NavController, onBottomNavBarVisibility: Function1<Any?, Any?>, content: Function2<Any?, Any?, Any?>) : this(4, onBottomNavBarVisibility, navController, content)

    /**
     * Kind 3 layout: callbackOrOwner is the item click callback, secondaryRef the optional header
     * content, tertiaryRef the paging items.
     */
    constructor(content: Function2<Any?, Any?, Any?>, lazyItems: LazyPagingItems<Any>, itemContent: Function1<Any?, Any?>) : this(3, itemContent, content, lazyItems)

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val e1 = tertiaryRef
        val c1 = callbackOrOwner
        val d1 = secondaryRef
        when (kind) {
            0 -> {
                // Stores the new field state and reports the text only when it changed
                val newTextFieldValueState = p1 as TextFieldValueState
                (d1 as MutableState<TextFieldValueState>).value = newTextFieldValueState
                val z = e1 as MutableState<String>
                val value = z.value
                val a2 = newTextFieldValueState.textValue
                // Compares against the previous text before overwriting it; reading after the
                // assignment would always report equal and the callback would never fire.
                val b1 = value == a2.text
                val text = a2.text
                z.value = text
                // Selection or composition changes that leave the text the same do not reach the
                // callback, so it sees each distinct text once.
                if (!b1) {
                    (c1 as Function1<String, Any?>).invoke(text)
                }
                return unit
            }
            1 -> {
                // Replaces the state's selection with the configured one, if any
                var state = p1 as ActionLoadState
                // Loading keeps its own selection unless callbackOrOwner supplies one; a null
                // there leaves the state unchanged.
                if (state is LoadingState) {
                    val selection = c1 as Selection?
                    if (selection != null) {
                        state = LoadingState(selection)
                    }
                } else if (state is SuccessState) {
                    val success = state as SuccessState
                    state = success
                    val sourceInfo = success.source
                    // Remote results take the selection from secondaryRef and all other sources
                    // from tertiaryRef; the source info is carried over unchanged either way.
                    if (sourceInfo.reason is RemoteSource) {
                        val selection = d1 as Selection?
                        if (selection != null) {
                            state = SuccessState(selection, sourceInfo)
                        }
                    } else {
                        val selection = e1 as Selection?
                        if (selection != null) {
                            state = SuccessState(selection, sourceInfo)
                        }
                    }
                }
                // Error and Idle states, and any state whose matching selection is null, are
                // returned as they came in.
                return state
            }
            2 -> {
                val state = p1 as ActionLoadState
                if (state is LoadingState) {
                    // Each callback is optional, so a null slot just drops that state.
                    val callback = c1 as Function1<Any?, Any?>?
                    callback?.invoke(state)
                } else if (state is ErrorState) {
                    val callback = d1 as Function1<Any?, Any?>?
                    callback?.invoke(state)
                } else if (state is SuccessState) {
                    val callback = e1 as Function1<Any?, Any?>?
                    callback?.invoke(state)
                } else if (state !is IdleState) {
                    throw NoWhenBranchException(0)
                }
                return unit
            }
            3 -> {
                val scope = p1 as LazyListScope
                val header = d1 as Function2<Any?, Any?, Any?>?
                if (header != null) {
                    val headerLambda = ItemContentLambda(header, 4)
                    scope.item(content = composableLambdaInstance(1335365206, true, headerLambda))
                }
                val pagingItems = e1 as LazyPagingItems<Any>
                val count = pagingItems.itemCount
                // Keys and content types come from the paging items so the list can keep item
                // identity and reuse slots while pages load.
                val keyFunction = pagingItems.itemKey(null)
                val contentType = pagingItems.itemContentType()
                val onItemClick = c1 as Function1<Any?, Any?>
                val switch = PagingItemSwitch(0, pagingItems, onItemClick)
                scope.items(count, keyFunction, contentType, composableLambdaInstance(-1971949511, true, switch))
                // A trailing placeholder row is shown only when loading the next page failed;
                // refresh or prepend errors do not add it.
                if (pagingItems.loadState.append is LoadState.Error) {
                    scope.item(content = PagingPlaceholder)
                }
                return unit
            }
            4 -> {
                // Registers the login graph and every app destination with its deep links
                val z = p1 as NavGraphBuilder
                val navController = d1 as NavController
                val onBottomNavBarVisibility = c1 as Function1<Any?, Any?>
                val startDestination = LoginStartDestination.instance.route
                val route = LoginDestination.instance.route
                val loginGraphLambda = LoginGraphLambda(onBottomNavBarVisibility, navController)
                // The login flow is built as a nested graph rooted at its start destination and
                // added to the outer builder as one destination.
                val z1 = NavGraphBuilder(z.provider, startDestination, route)
                loginGraphLambda.invoke(z1)
                val y = z1.build()
                // Clears all four transitions on the nested graph so entering or leaving the login
                // flow uses none of its own.
                if (y is NavGraphDestination) {
                    y.enterTransition = null
                    y.exitTransition = null
                    y.popEnterTransition = null
                    y.popExitTransition = null
                }
                z.addDestination(y)
                val a4 = MainDestination.instance.route
                val l = DelegateHost(17)
                // Every deep link below repeats the same steps: set the uri on a fresh holder,
                // reject a missing one with the navigation library's message, then wrap it in a
                // NavDeepLink.
                l.secondary = "https://apps.example/main"
                val d3 = l.secondary as String?
                if (d3 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c2 = l.primary as NavDeepLinkParams
                c2.uri = d3
                val list = listOf(NavDeepLink(c2.uri))
                val n = RouteLambda(8)
                val n1 = RouteLambda(9)
                val o = ComposableRoutes(onBottomNavBarVisibility, navController, 16)
                // Main and More both register the same main uri, so which one a link to it opens
                // depends on how the navigation library resolves duplicate patterns.
                AppHelpers.addRouteDestination(z, a4, null, list, n, n1, composableLambdaInstance(-728101052, true, o), 98)
                val a5 = CategoriesDestination.instance.route
                val n3 = MainScreenSelectors(28)
                val n4 = MainScreenSelectors(29)
                val o1 = ComposableRoutes(onBottomNavBarVisibility, navController, 17)
                AppHelpers.addRouteDestination(z, a5, null, null, n3, n4, composableLambdaInstance(-306505093, true, o1), 102)
                val a6 = UpdatesDestination.instance.route
                val l1 = DelegateHost(17)
                // The {tab} placeholder is filled from the matching route argument when the link
                // is opened.
                l1.secondary = "https://apps.example/installs/{tab}"
                val d4 = l1.secondary as String?
                if (d4 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c3 = l1.primary as NavDeepLinkParams
                c3.uri = d4
                val list1 = listOf(NavDeepLink(c3.uri))
                val n5 = RouteLambda(0)
                val n6 = RouteLambda(1)
                val o3 = ComposableRoutes(onBottomNavBarVisibility, navController, 0)
                AppHelpers.addRouteDestination(z, a6, null, list1, n5, n6, composableLambdaInstance(1905910844, true, o3), 98)
                val a7 = MoreDestination.instance.route
                val l3 = DelegateHost(17)
                l3.secondary = "https://apps.example/main"
                val d5 = l3.secondary as String?
                if (d5 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c4 = l3.primary as NavDeepLinkParams
                c4.uri = d5
                val list2 = listOf(NavDeepLink(c4.uri))
                val n7 = RouteLambda(2)
                val n8 = RouteLambda(6)
                val o4 = ComposableRoutes(onBottomNavBarVisibility, navController, 1)
                AppHelpers.addRouteDestination(z, a7, null, list2, n7, n8, composableLambdaInstance(-176640515, true, o4), 98)
                val a8 = CompilationDetailsDestination.instance.route
                val l4 = DelegateHost(17)
                l4.secondary = "https://apps.example/super-showcase/{showcaseId}"
                val d6 = l4.secondary as String?
                if (d6 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c5 = l4.primary as NavDeepLinkParams
                c5.uri = d6
                val list3 = listOf(NavDeepLink(c5.uri))
                val o5 = ComposableRoutes(onBottomNavBarVisibility, navController, 2)
                AppHelpers.addRouteDestination(z, a8, null, list3, null, null, composableLambdaInstance(2035775422, true, o5), 122)
                val a9 = NewsDetailsDestination.instance.route
                val l5 = DelegateHost(17)
                l5.secondary = "https://apps.example/news/{id}"
                val d7 = l5.secondary as String?
                if (d7 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c6 = l5.primary as NavDeepLinkParams
                c6.uri = d7
                val list4 = listOf(NavDeepLink(c6.uri))
                val o6 = ComposableRoutes(onBottomNavBarVisibility, navController, 3)
                AppHelpers.addRouteDestination(z, a9, null, list4, null, null, composableLambdaInstance(-46775937, true, o6), 122)
                val a10 = NewsDestination.instance.route
                val o7 = ComposableRoutes(onBottomNavBarVisibility, navController, 4)
                AppHelpers.addRouteDestination(z, a10, null, null, null, null, composableLambdaInstance(-2129327296, true, o7), 126)
                val a11 = AppDestination.instance.route
                val l6 = DelegateHost(17)
                l6.secondary = "https://apps.example/app/{packageName}"
                val d8 = l6.secondary as String?
                if (d8 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c7 = l6.primary as NavDeepLinkParams
                c7.uri = d8
                val u = NavDeepLink(c7.uri)
                val l7 = DelegateHost(17)
                // The app screen answers both the web link and the market link, each binding
                // {packageName}.
                l7.secondary = "market://details?id={packageName}"
                val d9 = l7.secondary as String?
                if (d9 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c8 = l7.primary as NavDeepLinkParams
                c8.uri = d9
                val list5 = CollectionIndexKt.listOf(arrayOf(u, NavDeepLink(c8.uri)))
                val o8 = ComposableRoutes(onBottomNavBarVisibility, navController, 5)
                AppHelpers.addRouteDestination(z, a11, null, list5, null, null, composableLambdaInstance(83088641, true, o8), 122)
                val i1 = SearchAppsDestination.instance
                val a12 = i1.route
                val e3 = i1.args
                // Search and send review pass their declared argument lists and fail fast at graph
                // build time if those are null.
                checkNotNull(e3)
                val o9 = ComposableRoutes(onBottomNavBarVisibility, navController, 6)
                AppHelpers.addRouteDestination(z, a12, e3, null, null, null, composableLambdaInstance(-1999462718, true, o9), 124)
                val a13 = ShowcaseDestination.instance.route
                val l8 = DelegateHost(17)
                l8.secondary = "https://apps.example/showcase/{showcaseName}"
                val d10 = l8.secondary as String?
                if (d10 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c9 = l8.primary as NavDeepLinkParams
                c9.uri = d10
                val list6 = listOf(NavDeepLink(c9.uri))
                val o10 = ComposableRoutes(onBottomNavBarVisibility, navController, 7)
                AppHelpers.addRouteDestination(z, a13, null, list6, null, null, composableLambdaInstance(212953219, true, o10), 122)
                val a14 = SettingsDestination.instance.route
                val l9 = DelegateHost(17)
                l9.secondary = "https://apps.example/settings"
                val d11 = l9.secondary as String?
                if (d11 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val c10 = l9.primary as NavDeepLinkParams
                c10.uri = d11
                val list7 = listOf(NavDeepLink(c10.uri))
                // Only the settings screen uses tertiaryRef, as its extra content lambda.
                val e = e1 as Function2<Any?, Any?, Any?>
                val q1 = SettingsRouteContent(navController, onBottomNavBarVisibility, e)
                AppHelpers.addRouteDestination(z, a14, null, list7, null, null, composableLambdaInstance(1321613947, true, q1), 122)
                val a15 = PhotosViewerDestination.instance.route
                val o11 = ComposableRoutes(onBottomNavBarVisibility, navController, 8)
                AppHelpers.addRouteDestination(z, a15, null, null, null, null, composableLambdaInstance(-760937412, true, o11), 126)
                val a16 = AppDescriptionDestination.instance.route
                val o12 = ComposableRoutes(onBottomNavBarVisibility, navController, 9)
                AppHelpers.addRouteDestination(z, a16, null, null, null, null, composableLambdaInstance(1451478525, true, o12), 126)
                val a17 = RuMarketUpdatesDestination.instance.route
                val o13 = ComposableRoutes(onBottomNavBarVisibility, navController, 10)
                AppHelpers.addRouteDestination(z, a17, null, null, null, null, composableLambdaInstance(-631072834, true, o13), 126)
                val a18 = WebViewDestination.instance.route
                val o14 = ComposableRoutes(onBottomNavBarVisibility, navController, 11)
                AppHelpers.addRouteDestination(z, a18, null, null, null, null, composableLambdaInstance(1581343103, true, o14), 126)
                val i2 = ReviewsDestination.instance
                val a19 = i2.route
                val d12 = i2.argName
                checkNotNull(d12)
                // Reviews builds its single argument from the pattern name, which must be
                // non-null.
                val list8 = listOf(navArgument(d12, RouteLambda(7)))
                val o15 = ComposableRoutes(onBottomNavBarVisibility, navController, 12)
                AppHelpers.addRouteDestination(z, a19, list8, null, null, null, composableLambdaInstance(-501208256, true, o15), 124)
                val i3 = SendReviewDestination.instance
                val a20 = i3.route
                val e4 = i3.args
                checkNotNull(e4)
                val o16 = ComposableRoutes(onBottomNavBarVisibility, navController, 13)
                AppHelpers.addRouteDestination(z, a20, e4, null, null, null, composableLambdaInstance(1711207681, true, o16), 124)
                val a21 = AuthorAppsDestination.instance.route
                val o17 = ComposableRoutes(onBottomNavBarVisibility, navController, 14)
                AppHelpers.addRouteDestination(z, a21, null, null, null, null, composableLambdaInstance(-371343678, true, o17), 126)
                val a22 = SimilarAppsDestination.instance.route
                val o18 = ComposableRoutes(onBottomNavBarVisibility, navController, 15)
                AppHelpers.addRouteDestination(z, a22, null, null, null, null, composableLambdaInstance(1841072259, true, o18), 126)
                return unit
            }
            else -> {
                // Builds the app model from the catalog entry, its newest version and the best matching locale
                val app = p1 as CatalogApp
                val k = app.packageName
                // For this one package the catalog entry is printed to standard output line by
                // line; other packages skip it.
                if (k == "ru.mos.ed") {
                    for (s1 in StringUtils.splitLines(app.toString())) {
                        System.out.print(s1)
                    }
                }
                val catalog = secondaryRef as ProductCatalog
                // The catalog must hold a version list for the package; a missing map or entry
                // throws IllegalStateException.
                val b1 = catalog.byPackage
                checkNotNull(b1)
                val o1 = b1[k]
                checkNotNull(o1)
                // Picks the entry with the highest versionCode; on ties the first one seen wins,
                // e.g. codes 5, 7, 7 keep the first 7.
                val iterator = (o1 as Iterable<ProductVersion>).iterator()
                var o2: ProductVersion? = null
                if (iterator.hasNext()) {
                    o2 = iterator.next()
                    if (iterator.hasNext()) {
                        var l1 = o2.versionCode
                        do {
                            val o4 = iterator.next()
                            val l2 = o4.versionCode
                            if (l1 < l2) {
                                o2 = o4
                                l1 = l2
                            }
                        } while (iterator.hasNext())
                    }
                }
                // An empty version list leaves no candidate and throws here.
                checkNotNull(o2)
                val m0 = o2
                val j1 = m0.size
                val k1 = m0.targetSdkVersion
                val b2 = m0.apkName
                val c2 = m0.hash
                val d3 = m0.hashType
                val e3 = m0.minSdkVersion
                val g1 = m0.packageName
                val h1 = m0.sig
                val i1 = m0.signer
                val l1 = m0.versionCode
                val m1 = m0.versionName
                val f = Apk(b2, c2, d3, e3, g1, h1, i1, j1, k1, l1, m1)
                val locale = c1 as Locale
                val b = tertiaryRef as AppConstants
                val m2 = app.localized
                checkNotNull(m2)
                // Locale choice: the first key starting with the device language, case sensitive,
                // e.g. "de" matches "de-DE"; otherwise the first key starting with "en"; otherwise
                // the first key in map order.
                val iterator1 = m2.keys.iterator()
                var o3: Any?
                var s1: String
                var language: String
                do {
                    if (!iterator1.hasNext()) {
                        o3 = null
                        break
                    }
                    o3 = iterator1.next()
                    s1 = o3 as String
                    language = locale.language
                } while (!StringUtils.startsWith(s1, language, false))
                var s2 = o3 as String?
                if (s2 == null) {
                    val iterator2 = m2.keys.iterator()
                    var o4: Any?
                    do {
                        if (!iterator2.hasNext()) {
                            o4 = null
                            break
                        }
                        o4 = iterator2.next()
                    } while (!StringUtils.startsWith(o4 as String, "en", false))
                    s2 = o4 as String?
                    if (s2 == null) {
                        // Reached only when neither language matched; an empty localized map has
                        // no first key and this throws.
                        s2 = CollectionsKt.first(m2.keys)
                    }
                }
                val o4 = m2[s2]
                checkNotNull(o4)
                val r0 = o4 as LocalizedData
                // Base for locale assets, e.g. base + "org.pkg" + "/" + "en-US" + "/"; the icon
                // and screenshots below are resolved against it.
                val s3 = b.baseUrl() + k + "/" + s2 + "/"
                // Nullable catalog strings become empty strings so the model never holds nulls for
                // these fields.
                val s4 = k ?: ""
                val a2 = app.authorName
                val s5 = a2 ?: ""
                val j = Author("", s5, "")
                val d4 = r0.description
                val s6 = d4 ?: ""
                val b4 = EmptyList
                val b5 = app.categories
                val list = b5 ?: b4
                val d5 = app.description
                val s7 = d5 ?: ""
                val f1 = app.name
                val s8 = f1 ?: ""
                val g2 = app.summary
                val s9 = g2 ?: ""
                val h2 = app.webSite
                val s10 = h2 ?: ""
                val b6 = r0.icon
                // A missing icon joins an empty name, so the icon url falls back to the locale
                // base path.
                val s11 = UrlUtils.joinPath(s3, b6 ?: "")
                val s12 = k ?: ""
                val l2 = app.lastUpdated
                val e0: Instant2?
                if (l2 == null) {
                    e0 = null
                } else {
                    val longValue = l2
                    e0 = Instant2(longValue)
                }
                val c3 = r0.phoneScreenshots
                val list1: ArrayList<String>?
                if (c3 != null) {
                    val iterable = c3 as Iterable<String>
                    // Presizes to the source size; 10 is only used when the size is unknown.
                    val c0 = CollectionsKt2.collectionSizeOrDefault(iterable, 10)
                    list1 = ArrayList<String>(c0)
                    val iterator2 = iterable.iterator()
                    while (iterator2.hasNext()) {
                        // Each screenshot name is prefixed with the locale base and the
                        // "phoneScreenshots/" folder, in the same order as listed.
                        list1.add(s3 + "phoneScreenshots/" + iterator2.next())
                    }
                } else {
                    list1 = null
                }
                // Missing categories and screenshots become the shared empty list, never null.
                val list2 = list1 ?: b4
                // The trailing flags, rating, counts and optional fields start at their empty
                // defaults; only catalog-derived data is filled here.
                return App(s4, j, s6, list, s7, s8, s9, s10, app.added, s11, s12, e0, f, list2, false, b4,
                    0.0F, null, 0L, null, null)
            }
        }
    }
}
