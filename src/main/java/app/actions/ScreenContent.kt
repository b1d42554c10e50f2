/*
 * Supplies the bodies of several composable content lambdas through one class. Each instance holds
 * a kind and three captured values, and invoke casts the scope, the composer and the changed flags
 * to the types that kind expects before it emits UI. The kinds cover a load-state switcher, a
 * column and a width-measuring box that forward to helpers, the home screen's error, list and
 * loading content, a banner item, a bottom bar, a group of settings rows and a whole settings
 * screen. Every body runs on the passed Composer with one shared pattern. It reuses a remembered
 * value unless the slot holds the Empty sentinel or a watched instance changed, emits layout nodes
 * through startReusableNode, and balances every start call with an end call. The settings screen
 * branch builds a kind 6 instance as the body of one of its sections.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.adapters.ComposableBlock
import app.adapters.ContextAction
import app.adapters.StateAction
import app.adapters.StateStore
import app.banners.ErrorBanners
import app.bindings.TwoArgReference
import app.callables.OneArgReference
import app.callbacks.NavigationCallback
import app.errors.ErrorViews
import app.graphics.Shapes
import app.handlers.TwoArgHandler
import app.home.HomeAction
import app.home.viewmodel.HomeActionReference
import app.home.viewmodel.HomeEventHandler
import app.home.viewmodel.HomeViewModel
import app.keyhash.KeyHashUpdater
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.filter.BoxLayout
import app.layout.ColumnLayout
import app.layout.ConstrainedBoxScope
import app.layout.LayoutKit
import app.layout.PaddingValues
import app.layout.RowLayout
import app.layout.RowScopeInstance
import app.material.ColorScheme
import app.material.ColorSchemes
import app.material.ProgressIndicators
import app.material.TextViews
import app.models.BannerAdvertising
import app.models.TaskState
import app.nav.NavigationController
import app.navigation4.AppNavHost
import app.navigation4.MainViewModel
import app.navigation4.ScreensState
import app.node.UiNodeOps
import app.preferences.AppSettings
import app.refs.ZeroArgReference
import app.util2.AppHelpers
import app.runtime.Composer
import app.runtime.Composers
import app.runtime.Updater
import app.runtime.ValueState
import app.screens.HomeScreens
import app.screens.LayoutWeights
import app.scroll.ScrollModifiers
import app.update.FieldAccessor
import app.settings.SettingsAction
import app.installer2.SettingsScreenState
import app.installer2.SettingsSectionContent
import app.installer2.SettingsViewModel
import app.state.FlowStates
import app.theme.AppTypography
import app.theme.ColorLocals
import app.theme.ThemeColors
import app.theme.TypographyLocals
import app.toolbar.TopBars
import app.filter.Alignments
import app.ui.ComposedModifiers
import app.ui.Modifier
import app.filter.ModifierCompanion
import app.unit.ConstraintsOps
import app.widgets.NavigationBars
import app.ui4.UiUtils

/**
 * Acts as a three-argument function, so it can be passed wherever a composable content lambda
 * taking scope, composer and changed flags is expected. What captured1, captured2 and captured3
 * hold depends on kind. For example, kind 3 reads a StateStore, a HomeViewModel and PaddingValues,
 * and kind 4 reads a Modifier, a BannerAdvertising and a Context. Each cast fails with
 * ClassCastException if the caller passes values of other types for that kind.
 */
class ScreenContent(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kinds 1, 3 and 5 ignore the scope and the changed flags. Kinds 0, 2, 4 and 6 read changed as
     * a Number bit set and may skip all their work. Any kind other than 0 to 6 falls into the else
     * branch, which treats scope as AppSettings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val rectangle = Shapes.Rectangle
        // Composers.Empty marks a remembered slot that has never been written. Every remember
        // block below compares against it with === so that a stored null or other value still
        // counts as written.
        val empty = Composers.Empty
        val baseModifier = ModifierCompanion.Instance
        // kind selects which composable body this instance renders
        when (kind) {
            // Switches on the load state held by loadScope.controller and gives the matching
            // captured slot lambda a chance to render it. captured1 handles LoadingState,
            // captured2 ErrorState and captured3 SuccessState. A null slot leaves the default
            // content in place.
            0 -> {
                var showDefault = true
                val loadScope = scope as LoadScope
                val comp = composer as Composer
                // Bits 1 to 3 of flags (mask 0xe) describe whether loadScope changed. When the
                // caller left them at zero, the composer is asked directly, and 4 or 2 is stored
                // so that later checks can read the answer.
                var flags = (changed as Number).toInt()
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (comp.changed(loadScope)) 4 else 2)
                }
                // Skips only when the bits under 0x5b equal exactly 18 and the composer is in a
                // skippable pass. Worked example: flags 0 with an unchanged scope becomes 2, and 2
                // and 0x5b is 2, not 18, so the body runs. A caller passing 18 gets 18 and 0x5b
                // equal to 18 and may skip. Setting bit 0 always forces the body to run.
                if ((flags and 0x5b) == 18 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                } else {
                    // The value is cast to LoadState before the type checks. Any other type throws
                    // ClassCastException here, not in the when-like chain below.
                    val state = loadScope.controller.loadState.value as LoadState
                    if (state is LoadingState) {
                        // Each state type opens its own replaceable group under a distinct key.
                        // This lets the composer discard the previous branch's slots cleanly when
                        // the state switches, for example from LoadingState to SuccessState.
                        comp.startReplaceableGroup(1739512213)
                        val content = captured1 as ((Any?, Any?, Any?, Any?) -> Any?)?
                        if (content != null) {
                            // The slot receives only the scope's change bits (flags and 0xe) plus
                            // a fixed 0x40 for its next parameter, whatever the caller passed in
                            // the upper bits. showDefault is cleared only after the slot actually
                            // ran.
                            content(loadScope, state, comp, flags and 0xe or 0x40)
                            showDefault = false
                        }
                        comp.end(false)
                    } else if (state is ErrorState) {
                        comp.startReplaceableGroup(1739605461)
                        val content = captured2 as ((Any?, Any?, Any?, Any?) -> Any?)?
                        if (content != null) {
                            content(loadScope, state, comp, flags and 0xe or 0x40)
                            showDefault = false
                        }
                        comp.end(false)
                    } else if (state is SuccessState) {
                        comp.startReplaceableGroup(1739696601)
                        val content = captured3 as ((Any?, Any?, Any?, Any?) -> Any?)?
                        if (content != null) {
                            content(loadScope, state, comp, flags and 0xe or 0x40)
                            showDefault = false
                        }
                        comp.end(false)
                    } else {
                        // A LoadState that is none of the four handled types opens and closes an
                        // empty group and then throws NoWhenBranchMatchedException. IdleState also
                        // gets an empty group but never clears showDefault, so idle always shows
                        // the default content.
                        if (state !is IdleState) {
                            comp.startReplaceableGroup(-82435959)
                            comp.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                        comp.startReplaceableGroup(1739782316)
                        comp.end(false)
                    }
                    // falls back to the default content when no slot handled the state
                    if (showDefault) {
                        // Receives the scope, nulls and zero or false for the other options, and
                        // the scope's change bits only. It runs after the branch groups have
                        // closed, so it sits at the same slot position whichever state was
                        // handled.
                        LoadStateViews.defaultContent(loadScope, null, null, null, null, null, 0.0f, null, false, comp, flags and 0xe)
                    }
                }
            }
            // Emits a column node with top arrangement and start alignment. The helper given
            // captured1 as a StateStore and captured2 and captured3 as lambdas runs inside it,
            // followed by a spacer built from baseModifier and 24f. The comp.end(true) closes the
            // node, so the helper's output and the spacer become the column's children.
            1 -> {
                val comp = composer as Composer
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentLocalMap()
                val materialized = ComposedModifiers.materialize(comp, baseModifier)
                val factory = UiNodeOps.Constructor
                // On the first composition the composer is inserting, so a new node is created
                // from the factory. On later passes the existing node at this position is reused,
                // and only the changed properties are pushed through Updater.set.
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                Updater.set(comp, columnPolicy, UiNodeOps.SetMeasurePolicy)
                Updater.set(comp, locals, UiNodeOps.SetLocals)
                val setKeyHash = UiNodeOps.SetKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from the current compoundKeyHash. A recomposition at the same position
                // therefore does not rewrite it.
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, comp, keyHash, setKeyHash)
                }
                Updater.set(comp, materialized, UiNodeOps.SetModifier)
                android.support.v4.media.session.b_2.m(captured1 as StateStore, captured2 as (Any?) -> Any?, captured3 as () -> Any?, comp, 0)
                LayoutKit.spacer(comp, androidx.compose.foundation.layout.c_2.c(baseModifier, 24f))
                comp.end(true)
            }
            // Runs inside a constrained box scope and turns the incoming maximum width into a
            // Float for the helper, together with the three captured lambdas.
            2 -> {
                val boxScope = scope as ConstrainedBoxScope
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                // Bits 1 and 2 (mask 6) cover the box scope. If both are zero, 4 or 2 is added
                // from comp.changed. Worked example: flags 16 with an unchanged scope becomes 18,
                // and 18 and 0x13 is 18, so the body may skip. Flags 17 gives 19 and 0x13 equal to
                // 19, so it recomposes.
                if (((if ((6 and flags) == 0) flags or (if (comp.changed(boxScope)) 4 else 2) else flags) and 0x13) == 18 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                } else {
                    val constraints = boxScope.constraints
                    val maxWidth: Float
                    // A bounded width is read in pixels and converted through the scope's density.
                    // An unbounded width, for example inside a horizontally scrolling parent, is
                    // passed as Float.POSITIVE_INFINITY.
                    if (ConstraintsOps.hasBoundedWidth(constraints)) {
                        val widthPx = ConstraintsOps.maxWidth(constraints)
                        maxWidth = boxScope.density.toDp(widthPx)
                    } else {
                        maxWidth = Float.POSITIVE_INFINITY
                    }
                    androidx.appcompat.app.a_2.b(maxWidth, captured1 as () -> Any?, captured2 as () -> Any?, captured3 as () -> Any?, comp, 0)
                }
            }
            // Renders the home screen body from selections of one StateStore (captured1), with
            // HomeViewModel in captured2 and content padding in captured3. It chooses between an
            // error view or banner, the showcase list, a progress spinner or an empty box. The
            // choice depends on the task, ready, sections and showcases values.
            3 -> {
                val comp = composer as Composer
                comp.startReplaceGroup(-1543322625)
                // The selector takes no inputs, so it is created once when the slot holds Empty
                // and reused on every later pass at this position. collectSelected therefore sees
                // the same selector instance each time.
                var taskSelector = comp.rememberedValue()
                if (taskSelector === empty) {
                    taskSelector = FieldAccessor(22)
                    comp.updateRememberedValue(taskSelector)
                }
                val selectTask = taskSelector as (Any?) -> Any?
                comp.end(false)
                val store = captured1 as StateStore
                // Each collectSelected call returns a state whose value is read below. The task
                // value may be null, but the ready value must be a Boolean and the sections value
                // a List, or the casts further down throw.
                val taskStateValue = FlowStates.collectSelected(store, selectTask, comp)
                comp.startReplaceGroup(-1543320111)
                var sectionsSelector = comp.rememberedValue()
                if (sectionsSelector === empty) {
                    sectionsSelector = FieldAccessor(23)
                    comp.updateRememberedValue(sectionsSelector)
                }
                val selectSections = sectionsSelector as (Any?) -> Any?
                comp.end(false)
                val sectionsState = FlowStates.collectSelected(store, selectSections, comp)
                comp.startReplaceGroup(-1543317800)
                var readySelector = comp.rememberedValue()
                if (readySelector === empty) {
                    readySelector = FieldAccessor(24)
                    comp.updateRememberedValue(readySelector)
                }
                val selectReady = readySelector as (Any?) -> Any?
                comp.end(false)
                val readyState = FlowStates.collectSelected(store, selectReady, comp)
                // The group opened right after this stays open whether or not any error UI is
                // drawn, and it is closed unconditionally. Everything after it, starting with the
                // showcases selector, keeps a fixed slot position.
                val task = taskStateValue.value as TaskState?
                comp.startReplaceGroup(-1543312883)
                // Error UI appears only when a task is present and ready is true. With a null task
                // or ready false, the group stays empty.
                if (task != null && (readyState.value as Boolean)) {
                    // With no sections to show, the full connection error view replaces the
                    // content. When sections exist, only a dismissible banner is drawn, in the
                    // else branch.
                    if ((sectionsState.value as List<*>).isEmpty()) {
                        comp.startReplaceGroup(-597972067)
                        comp.startReplaceGroup(-1543308699)
                        var offlineSelector = comp.rememberedValue()
                        if (offlineSelector === empty) {
                            offlineSelector = FieldAccessor(25)
                            comp.updateRememberedValue(offlineSelector)
                        }
                        val selectOffline = offlineSelector as (Any?) -> Any?
                        comp.end(false)
                        // The offline and refreshing selections are collected only inside this
                        // branch. They are subscribed only while the full error view is shown, and
                        // they are dropped when the branch is left.
                        val offlineState = FlowStates.collectSelected(store, selectOffline, comp)
                        comp.startReplaceGroup(-1543305380)
                        var refreshingSelector = comp.rememberedValue()
                        if (refreshingSelector === empty) {
                            refreshingSelector = FieldAccessor(26)
                            comp.updateRememberedValue(refreshingSelector)
                        }
                        val selectRefreshing = refreshingSelector as (Any?) -> Any?
                        comp.end(false)
                        val refreshingState = FlowStates.collectSelected(store, selectRefreshing, comp)
                        val horizontalCenter = Alignments.CenterHorizontally
                        val centered = HorizontalAlignElement(horizontalCenter).then(androidx.compose.foundation.layout.c_2.c)
                        comp.startReplaceGroup(325285461)
                        val colors = comp.consume(ColorLocals.LocalColors) as ThemeColors
                        comp.end(false)
                        // The error view's modifier centers it horizontally and paints it with the
                        // theme's screenBackground color on a rectangle. The result is passed with
                        // 16f and option bits 2 to another helper.
                        val errorModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(centered, colors.screenBackground, rectangle), 16f, 0.0f, 2)
                        val refreshing = refreshingState.value as Boolean
                        val offline = offlineState.value as Boolean
                        comp.startReplaceGroup(-1543284053)
                        val viewModel = captured2 as HomeViewModel
                        // Each callback reference is rebuilt only when the composer reports a
                        // different HomeViewModel instance than the one last seen here. Otherwise
                        // the remembered reference is reused, so the error view receives equal
                        // callbacks across recompositions.
                        val connectionChanged = comp.changedInstance(viewModel)
                        var connectionBackRef = comp.rememberedValue()
                        if (connectionChanged || connectionBackRef === empty) {
                            connectionBackRef = ZeroArgReference(0, viewModel, HomeViewModel::class.java, "scheduleShowConnectionIsBack",
                                "scheduleShowConnectionIsBack()Lkotlinx/coroutines/Job;", 8, 29)
                            comp.updateRememberedValue(connectionBackRef)
                        }
                        val onConnectionBack = connectionBackRef as () -> Any?
                        comp.end(false)
                        comp.startReplaceGroup(-1543281409)
                        val refreshChanged = comp.changedInstance(viewModel)
                        var refreshRef = comp.rememberedValue()
                        if (refreshChanged || refreshRef === empty) {
                            refreshRef = HomeActionReference(0, viewModel, HomeViewModel::class.java, "refreshShowcases",
                                "refreshShowcases(Z)Lkotlinx/coroutines/Job;", 8, 0)
                            comp.updateRememberedValue(refreshRef)
                        }
                        val onRefresh = refreshRef as () -> Any?
                        comp.end(false)
                        comp.startReplaceGroup(-1543279070)
                        val dismissChanged = comp.changedInstance(viewModel)
                        var dismissRef = comp.rememberedValue()
                        if (dismissChanged || dismissRef === empty) {
                            dismissRef = HomeActionReference(0, viewModel, HomeViewModel::class.java, "dismissLoadingError",
                                "dismissLoadingError()Lkotlinx/coroutines/Job;", 8, 1)
                            comp.updateRememberedValue(dismissRef)
                        }
                        val onDismiss = dismissRef as () -> Any?
                        comp.end(false)
                        // Receives the current task, the refreshing and offline flags, and three
                        // view model callbacks: one bound to scheduleShowConnectionIsBack, one to
                        // refreshShowcases and one to dismissLoadingError.
                        ErrorViews.connectionError(errorModifier, task, refreshing, offline, onConnectionBack, onRefresh, onDismiss, comp, 0)
                        comp.end(false)
                    } else {
                        // Sections are present, so the error is shown as a banner over the list,
                        // with only a dismiss callback bound to dismissLoadingError. This
                        // reference uses its own group and slot, separate from the one in the full
                        // error branch.
                        comp.startReplaceGroup(-596912363)
                        comp.startReplaceGroup(-1543271390)
                        val viewModel = captured2 as HomeViewModel
                        val dismissChanged = comp.changedInstance(viewModel)
                        var dismissRef = comp.rememberedValue()
                        if (dismissChanged || dismissRef === empty) {
                            dismissRef = HomeActionReference(0, viewModel, HomeViewModel::class.java, "dismissLoadingError",
                                "dismissLoadingError()Lkotlinx/coroutines/Job;", 8, 2)
                            comp.updateRememberedValue(dismissRef)
                        }
                        val onDismiss = dismissRef as () -> Any?
                        comp.end(false)
                        ErrorBanners.errorBanner(task, onDismiss, null, comp, 0, 4)
                        comp.end(false)
                    }
                }
                // Closes the error group opened before the task check. It must run on every pass,
                // including when the task is null, or the group nesting would become unbalanced.
                comp.end(false)
                val listPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, 0.0f, 24f, 7)
                comp.startReplaceGroup(-1543264020)
                var showcasesSelector = comp.rememberedValue()
                if (showcasesSelector === empty) {
                    showcasesSelector = FieldAccessor(27)
                    comp.updateRememberedValue(showcasesSelector)
                }
                val selectShowcases = showcasesSelector as (Any?) -> Any?
                comp.end(false)
                // The showcases selection is collected on every pass, not only when the list is
                // shown. Its subscription and slot stay in place while the screen switches between
                // loading, empty and list states.
                val showcasesState = FlowStates.collectSelected(store, selectShowcases, comp)
                // Case table: ready with non-empty sections shows the list. Otherwise a null task
                // shows the spinner. Anything else, such as a present task with ready false, emits
                // an empty box. A present task with ready true and empty sections therefore draws
                // the connection error view above and then this empty box.
                if ((readyState.value as Boolean) && !(sectionsState.value as List<*>).isEmpty()) {
                    comp.startReplaceGroup(-596418130)
                    val showcases = showcasesState.value as List<*>
                    comp.startReplaceGroup(-1543236775)
                    val viewModel = captured2 as HomeViewModel
                    // Each remembered method reference below follows one rule: it is rebuilt when
                    // changedInstance reports a new view model, and otherwise kept. Install and
                    // banner-shown take two arguments, while buy, news, metrics and banner removal
                    // take one.
                    val installChanged = comp.changedInstance(viewModel)
                    var installRef = comp.rememberedValue()
                    if (installChanged || installRef === empty) {
                        installRef = TwoArgReference(2, viewModel, HomeViewModel::class.java, "installApp",
                            "installApp(Lmarket/ruplay/store/models/Showcase;Lmarket/ruplay/store/models/AppWithStatus;)Lkotlinx/coroutines/Job;",
                            8, 6)
                        comp.updateRememberedValue(installRef)
                    }
                    val onInstall = installRef as (Any?, Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543221404)
                    val bannerShownChanged = comp.changedInstance(viewModel)
                    var bannerShownRef = comp.rememberedValue()
                    if (bannerShownChanged || bannerShownRef === empty) {
                        bannerShownRef = TwoArgReference(2, viewModel, HomeViewModel::class.java, "sendBannerShowedEvent",
                            "sendBannerShowedEvent(Ljava/lang/String;Lmarket/ruplay/store/models/Showcase;)Lkotlinx/coroutines/Job;",
                            8, 7)
                        comp.updateRememberedValue(bannerShownRef)
                    }
                    val onBannerShown = bannerShownRef as (Any?, Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543218819)
                    val buyChanged = comp.changedInstance(viewModel)
                    var buyRef = comp.rememberedValue()
                    if (buyChanged || buyRef === empty) {
                        buyRef = OneArgReference(1, viewModel, HomeViewModel::class.java, "buyApplication",
                            "buyApplication(Lmarket/ruplay/store/models/AppWithStatus;)Lkotlinx/coroutines/Job;",
                            8, 6)
                        comp.updateRememberedValue(buyRef)
                    }
                    val onBuy = buyRef as (Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543216547)
                    val newsChanged = comp.changedInstance(viewModel)
                    var newsRef = comp.rememberedValue()
                    if (newsChanged || newsRef === empty) {
                        newsRef = OneArgReference(1, viewModel, HomeViewModel::class.java, "navigateToNews",
                            "navigateToNews(Lmarket/ruplay/store/models/NewsItem;)Lkotlinx/coroutines/Job;", 8,
                            7)
                        comp.updateRememberedValue(newsRef)
                    }
                    val onNewsClick = newsRef as (Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543214246)
                    val metricaChanged = comp.changedInstance(viewModel)
                    var metricaRef = comp.rememberedValue()
                    if (metricaChanged || metricaRef === empty) {
                        metricaRef = OneArgReference(1, viewModel, HomeViewModel::class.java, "sendMetrica",
                            "sendMetrica(Lmarket/ruplay/store/domain/metrica/MetricaEvent;)Lkotlinx/coroutines/Job;",
                            8, 8)
                        comp.updateRememberedValue(metricaRef)
                    }
                    val onMetrica = metricaRef as (Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543212101)
                    val removeChanged = comp.changedInstance(viewModel)
                    var removeRef = comp.rememberedValue()
                    if (removeChanged || removeRef === empty) {
                        removeRef = OneArgReference(1, viewModel, HomeViewModel::class.java, "removeBanner",
                            "removeBanner(Lmarket/ruplay/store/models/Showcase;)Lkotlinx/coroutines/Job;", 8, 5)
                        comp.updateRememberedValue(removeRef)
                    }
                    val onRemoveBanner = removeRef as (Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543258863)
                    // Unlike the callbacks around it, the sections provider is keyed on the
                    // sectionsState object itself. A new state object from collectSelected yields
                    // a new StateAction, while a changed view model does not.
                    val sectionsChanged = comp.changed(sectionsState)
                    var sectionsAction = comp.rememberedValue()
                    if (sectionsChanged || sectionsAction === empty) {
                        sectionsAction = StateAction(sectionsState, 1)
                        comp.updateRememberedValue(sectionsAction)
                    }
                    val sectionsProvider = sectionsAction as () -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543225823)
                    val retryChanged = comp.changedInstance(viewModel)
                    var retryAction = comp.rememberedValue()
                    if (retryChanged || retryAction === empty) {
                        // The retry, section click, section shown, app click, deep link and app
                        // button callbacks are all built from the same view model. The integer
                        // second argument selects which of their behaviors each instance runs.
                        retryAction = HomeAction(viewModel, 3)
                        comp.updateRememberedValue(retryAction)
                    }
                    val onRetry = retryAction as () -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543251452)
                    val sectionClickChanged = comp.changedInstance(viewModel)
                    var sectionClickHandler = comp.rememberedValue()
                    if (sectionClickChanged || sectionClickHandler === empty) {
                        sectionClickHandler = HomeEventHandler(viewModel, 1)
                        comp.updateRememberedValue(sectionClickHandler)
                    }
                    val onSectionClick = sectionClickHandler as (Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543246681)
                    val sectionShownChanged = comp.changedInstance(viewModel)
                    var sectionShownHandler = comp.rememberedValue()
                    if (sectionShownChanged || sectionShownHandler === empty) {
                        sectionShownHandler = HomeEventHandler(viewModel, 2)
                        comp.updateRememberedValue(sectionShownHandler)
                    }
                    val onSectionShown = sectionShownHandler as (Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543242053)
                    val appClickChanged = comp.changedInstance(viewModel)
                    var appClickHandler = comp.rememberedValue()
                    if (appClickChanged || appClickHandler === empty) {
                        appClickHandler = TwoArgHandler(viewModel, 1)
                        comp.updateRememberedValue(appClickHandler)
                    }
                    val onAppClick = appClickHandler as (Any?, Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543234497)
                    val deepLinkChanged = comp.changedInstance(viewModel)
                    var deepLinkHandler = comp.rememberedValue()
                    if (deepLinkChanged || deepLinkHandler === empty) {
                        deepLinkHandler = HomeEventHandler(viewModel, 3)
                        comp.updateRememberedValue(deepLinkHandler)
                    }
                    val onDeepLink = deepLinkHandler as (Any?) -> Any?
                    comp.end(false)
                    comp.startReplaceGroup(-1543230119)
                    val appButtonChanged = comp.changedInstance(viewModel)
                    var appButtonHandler = comp.rememberedValue()
                    if (appButtonChanged || appButtonHandler === empty) {
                        appButtonHandler = HomeEventHandler(viewModel, 4)
                        comp.updateRememberedValue(appButtonHandler)
                    }
                    val onAppButtonClick = appButtonHandler as (Any?) -> Any?
                    comp.end(false)
                    // The list receives the sections as a provider lambda and the showcases as an
                    // already read List. It also receives a bottom padding built with 24f and the
                    // captured PaddingValues, and every remembered callback, with fixed flag
                    // values 432 and 0.
                    HomeScreens.showcaseList(sectionsProvider, listPadding, captured3 as PaddingValues, showcases, onRetry, onNewsClick,
                        onSectionClick, onSectionShown, onAppClick, onInstall, onDeepLink, onAppButtonClick, onBuy, onBannerShown,
                        onMetrica, onRemoveBanner, comp, 432, 0)
                    comp.end(false)
                } else if (task == null) {
                    comp.startReplaceGroup(-594820731)
                    val fillSize = androidx.compose.foundation.layout.c_2.c
                    comp.startReplaceGroup(325285461)
                    val colors = comp.consume(ColorLocals.LocalColors) as ThemeColors
                    comp.end(false)
                    ProgressIndicators.circular(0.0f, 0, 0, 30, 0L, 0L, comp,
                        androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.a_2.b(fillSize, colors.screenBackground, rectangle),
                            Alignments.Center, 2))
                    comp.end(false)
                } else {
                    comp.startReplaceGroup(-594481560)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                    val keyHash = comp.compoundKeyHash
                    val locals = comp.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(comp, baseModifier)
                    val factory = UiNodeOps.Constructor
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    Updater.set(comp, boxPolicy, UiNodeOps.SetMeasurePolicy)
                    Updater.set(comp, locals, UiNodeOps.SetLocals)
                    val setKeyHash = UiNodeOps.SetKeyHash
                    if (comp.inserting || comp.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, comp, keyHash, setKeyHash)
                    }
                    Updater.set(comp, materialized, UiNodeOps.SetModifier)
                    comp.end(true)
                    comp.end(false)
                }
            }
            // Draws one banner item with the captured Modifier, a BannerAdvertising and a Context,
            // and wires a click action that needs both the context and the banner.
            4 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                // Skips only when bit 4 is set, bit 0 is clear and the composer allows skipping.
                // Worked example: flags 16 gives 16 and 0x11 equal to 16, so the body may skip.
                // Flags 17 gives 17, so the body always runs.
                if ((flags and 0x11) == 16 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(1718539449)
                    val context = captured3 as Context
                    val contextChanged = comp.changedInstance(context)
                    val banner = captured2 as BannerAdvertising
                    // The non-short-circuit or makes both changedInstance calls run on every pass,
                    // so each compares against its own remembered instance. The click action is
                    // rebuilt when either the context or the banner instance changes.
                    val anyChanged = contextChanged or comp.changedInstance(banner)
                    var bannerAction = comp.rememberedValue()
                    if (anyChanged || bannerAction === empty) {
                        bannerAction = ContextAction(16, context, banner)
                        comp.updateRememberedValue(bannerAction)
                    }
                    val onBannerClick = bannerAction as () -> Any?
                    comp.end(false)
                    HomeScreens.bannerItem(captured1 as Modifier, banner, onBannerClick, comp, 0)
                }
            }
            // Emits a box that fills its area with the scheme's background color and holds the
            // bottom navigation bar. The bar is driven by the captured NavigationController,
            // MainViewModel and ValueState of ScreensState.
            5 -> {
                val comp = composer as Composer
                val overlay = androidx.compose.foundation.a_2.b(baseModifier,
                    (comp.consume(ColorSchemes.LocalScheme) as ColorScheme).backgroundColor(), rectangle)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentLocalMap()
                val materialized = ComposedModifiers.materialize(comp, overlay)
                val factory = UiNodeOps.Constructor
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                Updater.set(comp, boxPolicy, UiNodeOps.SetMeasurePolicy)
                Updater.set(comp, locals, UiNodeOps.SetLocals)
                val setKeyHash = UiNodeOps.SetKeyHash
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, comp, keyHash, setKeyHash)
                }
                Updater.set(comp, materialized, UiNodeOps.SetModifier)
                val tabs = AppNavHost.tabs
                // The selected tab index is read from the ScreensState held in the captured
                // ValueState at composition time, and the bar receives it as a plain Int.
                val selectedIndex = ((captured3 as ValueState).value as ScreensState).selectedIndex
                comp.startReplaceGroup(-400828062)
                val mainViewModel = captured2 as MainViewModel
                val viewModelChanged = comp.changedInstance(mainViewModel)
                var tabCallback = comp.rememberedValue()
                if (viewModelChanged || tabCallback === empty) {
                    // The tab selection callback is bound to the MainViewModel and recreated only
                    // when the composer sees a different view model instance.
                    tabCallback = NavigationCallback(mainViewModel, 25)
                    comp.updateRememberedValue(tabCallback)
                }
                val onTabSelected = tabCallback as (Any?) -> Any?
                comp.end(false)
                NavigationBars.bottomBar(null, captured1 as NavigationController, selectedIndex, onTabSelected, comp, 0)
                // Closes the box node, so the bottom bar becomes its only child.
                comp.end(true)
            }
            // Draws the body of one settings section. It has a theme row, a network row, a
            // clickable row that shows a spinner while loading, and a divider. captured1 holds
            // AppSettings, captured2 SettingsViewModel and captured3 a ValueState of
            // SettingsScreenState.
            6 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                } else {
                    LayoutKit.spacer(comp, androidx.compose.foundation.layout.c_2.c(baseModifier, 8f))
                    val themeTitle = AppHelpers.stringResource(2131886226, comp)
                    val settings = captured1 as AppSettings
                    val themeMode = settings.themeMode
                    // Only ordinals 0 and 1 map to a label resource. Any other themeMode ordinal
                    // throws NoWhenBranchMatchedException during composition. The network mode
                    // mapping below follows the same rule.
                    val themeLabelRes = when (themeMode.ordinal) {
                        0 -> 2131886523
                        1 -> 2131886522
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val themeValue = AppHelpers.stringResource(themeLabelRes, comp)
                    comp.startReplaceGroup(-1364508841)
                    val viewModel = captured2 as SettingsViewModel
                    val themeChanged = comp.changedInstance(viewModel)
                    var themeAction = comp.rememberedValue()
                    if (themeChanged || themeAction === empty) {
                        // Each row's click goes through a SettingsAction bound to the same view
                        // model. The integer, 5 for theme, 6 for network and 7 for the third row,
                        // selects the action. Each is remembered in its own group and rebuilt only
                        // when the view model instance changes.
                        themeAction = SettingsAction(viewModel, 5)
                        comp.updateRememberedValue(themeAction)
                    }
                    val onThemeClick = themeAction as () -> Any?
                    comp.end(false)
                    UiUtils.settingsRow(null, themeTitle, themeValue, onThemeClick, comp, 0)
                    val networkTitle = AppHelpers.stringResource(2131886333, comp)
                    val networkMode = settings.networkMode
                    val networkLabelRes = when (networkMode.ordinal) {
                        0 -> 2131886675
                        1 -> 2131886199
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val networkValue = AppHelpers.stringResource(networkLabelRes, comp)
                    comp.startReplaceGroup(-1364498218)
                    val networkChanged = comp.changedInstance(viewModel)
                    var networkAction = comp.rememberedValue()
                    if (networkChanged || networkAction === empty) {
                        networkAction = SettingsAction(viewModel, 6)
                        comp.updateRememberedValue(networkAction)
                    }
                    val onNetworkClick = networkAction as () -> Any?
                    comp.end(false)
                    UiUtils.settingsRow(null, networkTitle, networkValue, onNetworkClick, comp, 0)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    comp.startReplaceGroup(-1364490654)
                    val rowChanged = comp.changedInstance(viewModel)
                    var rowAction = comp.rememberedValue()
                    if (rowChanged || rowAction === empty) {
                        rowAction = SettingsAction(viewModel, 7)
                        comp.updateRememberedValue(rowAction)
                    }
                    val onRowClick = rowAction as () -> Any?
                    comp.end(false)
                    // The third row is made clickable over the full width and then padded with 16f
                    // and rowPadding. Its children are laid out by a row policy with start
                    // arrangement and vertically centered alignment.
                    val clickableRow = androidx.compose.foundation.a_2.d(fillWidth, false, null, onRowClick, 7)
                    // The same 18f value pads the row and sizes the progress indicator below, so
                    // the spinner matches the row's inner spacing.
                    val rowPadding = 18f
                    val paddedRow = androidx.compose.foundation.layout.a_2.j(clickableRow, 16f, rowPadding)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.Start, Alignments.CenterVertically, comp, 0)
                    val keyHash = comp.compoundKeyHash
                    val locals = comp.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(comp, paddedRow)
                    val factory = UiNodeOps.Constructor
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    Updater.set(comp, rowPolicy, UiNodeOps.SetMeasurePolicy)
                    Updater.set(comp, locals, UiNodeOps.SetLocals)
                    val setKeyHash = UiNodeOps.SetKeyHash
                    if (comp.inserting || comp.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, comp, keyHash, setKeyHash)
                    }
                    Updater.set(comp, materialized, UiNodeOps.SetModifier)
                    val rowScope = RowScopeInstance.INSTANCE
                    val rowLabel = AppHelpers.stringResource(2131886215, comp)
                    comp.startReplaceGroup(-768362090)
                    val typography = comp.consume(TypographyLocals.LocalTypography) as AppTypography
                    comp.end(false)
                    TextViews.text(rowLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.label, comp, 0,
                        0, 65534)
                    comp.startReplaceGroup(1118883602)
                    // While isLoading is true, a weight 1 spacer takes the remaining width and
                    // pushes the spinner to the row's end. Otherwise only the label is drawn. The
                    // replace group around it keeps both cases at one slot position.
                    if (((captured3 as ValueState).value as SettingsScreenState).isLoading) {
                        LayoutKit.spacer(comp, LayoutWeights.weight(rowScope, baseModifier, 1.0f))
                        ProgressIndicators.circular(2f, 0, 390, 26, 0L, 0L, comp, androidx.compose.foundation.layout.c_2.h(baseModifier, rowPadding))
                    }
                    comp.end(false)
                    // Closes the row node. Everything emitted after this, such as the divider, is
                    // placed beside the row in the surrounding layout, not inside it.
                    comp.end(true)
                    // The divider is a spacer built from baseModifier and 1f, combined with full
                    // width, and painted with the theme's divider color.
                    val dividerModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1f).then(fillWidth)
                    comp.startReplaceGroup(325285461)
                    val colors = comp.consume(ColorLocals.LocalColors) as ThemeColors
                    comp.end(false)
                    LayoutKit.spacer(comp, androidx.compose.foundation.a_2.b(dividerModifier, colors.divider, rectangle))
                }
            }
            else -> {
                // Renders the full settings screen as a vertically scrolling column. Here the
                // scope carries AppSettings, captured1 the SettingsViewModel, captured2 a
                // two-argument lambda for the first section, and captured3 the screen's
                // ValueState.
                val settings = scope as AppSettings
                val comp = composer as Composer
                // The scroll state is created through rememberScrollState inside this composition,
                // so the scroll position is kept across recompositions at this position. The
                // screen padding is applied before the scroll modifier.
                val screenModifier = ScrollModifiers.verticalScroll(
                    LayoutKit.screenPadding(baseModifier).then(androidx.compose.foundation.layout.c_2.c),
                    ScrollModifiers.rememberScrollState(comp))
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentLocalMap()
                val materialized = ComposedModifiers.materialize(comp, screenModifier)
                val factory = UiNodeOps.Constructor
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                Updater.set(comp, columnPolicy, UiNodeOps.SetMeasurePolicy)
                Updater.set(comp, locals, UiNodeOps.SetLocals)
                val setKeyHash = UiNodeOps.SetKeyHash
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, comp, keyHash, setKeyHash)
                }
                Updater.set(comp, materialized, UiNodeOps.SetModifier)
                val title = AppHelpers.stringResource(2131886668, comp)
                comp.startReplaceGroup(-343714074)
                val viewModel = captured1 as SettingsViewModel
                val viewModelChanged = comp.changedInstance(viewModel)
                var backAction = comp.rememberedValue()
                if (viewModelChanged || backAction === empty) {
                    // The back action uses code 4 on the same SettingsViewModel and is remembered
                    // like the row actions, being rebuilt only for a new view model instance.
                    backAction = SettingsAction(viewModel, 4)
                    comp.updateRememberedValue(backAction)
                }
                val onBack = backAction as () -> Any?
                comp.end(false)
                TopBars.topBar(null, onBack, 0L, title, false, null, null, null, comp, 0, 245)
                LayoutKit.spacer(comp, androidx.compose.foundation.layout.c_2.c(baseModifier, 12f))
                // Each section body is a content object wrapped by ComposableLambdas.remember
                // under its own fixed key. The first section's body is a ComposableBlock over the
                // settings and the captured two-argument lambda.
                UiUtils.settingsSection(null, AppHelpers.stringResource(2131886220, comp),
                    ComposableLambdas.remember(444805121, comp, ComposableBlock(8, settings, captured2 as (Any?, Any?) -> Any?)), comp,
                    384)
                LayoutKit.spacer(comp, androidx.compose.foundation.layout.c_2.c(baseModifier, 16f))
                val dividerModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a, 1f)
                comp.startReplaceGroup(325285461)
                val colors = comp.consume(ColorLocals.LocalColors) as ThemeColors
                comp.end(false)
                LayoutKit.spacer(comp, androidx.compose.foundation.a_2.b(dividerModifier, colors.divider, rectangle))
                LayoutKit.spacer(comp, androidx.compose.foundation.layout.c_2.c(baseModifier, 28f))
                // The second section's body is a new ScreenContent of kind 6. It receives settings
                // as captured1, the view model as captured2 and the screen ValueState as
                // captured3, which is the order in which the kind 6 branch reads them.
                UiUtils.settingsSection(null, AppHelpers.stringResource(2131886225, comp),
                    ComposableLambdas.remember(-1725324808, comp, ScreenContent(6, settings, viewModel, captured3 as ValueState)),
                    comp, 384)
                LayoutKit.spacer(comp, androidx.compose.foundation.layout.c_2.c(baseModifier, 24f))
                // The third section's body comes from SettingsSectionContent with the same
                // settings and view model, selected by its own integer 1.
                UiUtils.settingsSection(null, AppHelpers.stringResource(2131886708, comp),
                    ComposableLambdas.remember(-1548996551, comp, SettingsSectionContent(settings, viewModel, 1)), comp, 384)
                // Closes the scrolling column node, so the top bar, spacers, divider and all three
                // sections become its children in emission order.
                comp.end(true)
            }
        }
    }
}
