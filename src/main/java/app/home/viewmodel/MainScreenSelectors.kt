package app.home.viewmodel

import app.common.HeaderBuilder
import app.compose.ui.ComposeFields
import app.graphics.ColorValue
import app.models.App
import app.models.ValueHolder
import app.mvi.Wrapped
import app.pages.AllReviewsState
import app.startup.NewsDetailsState
import app.theme.ThemeColors
import app.transitions.NavContentScope
import app.ui.screen2.SheetState
import app.ui4.ComposableHelpers
import id.AppIds

/**
 * Function objects chosen by [caseId]: state reducers, field selectors,
 * sheet states and navigation transitions.
 */
internal class MainScreenSelectors(
    val caseId: Int,
) : (Any?) -> Any {
    /**
     * This constructor ignores its argument and always selects case 15, the app-id mapping.
     */
    constructor(appIds: AppIds) : this(15)

    /**
     * Each case casts its argument to a fixed type; a mismatched caseId and argument throws
     * ClassCastException.
     */
    override operator fun invoke(arg: Any?): Any = when (caseId) {
        // Clears all three dialog flags at once, so starting the screen never shows a stale
        // dialog.
        0 -> ((arg as Wrapped).state as MainScreenState).copy(
            showNewYearDialog = false,
            showLoginRequiredForBuyingApp = false,
            showEmailRequiredForBuyingApp = false,
        )
        1 -> ((arg as Wrapped).state as MainScreenState).copy(showNewYearDialog = false)
        2 -> ((arg as Wrapped).state as MainScreenState).copy(hasSelfUpdate = false)

        3 -> (arg as ValueHolder).value()
        // Resets every refresh and loading flag together with the showcase failure; the scheduled
        // "connection is back" notice is cancelled too.
        4 -> ((arg as Wrapped).state as MainScreenState).copy(
            isRefreshingSwipe = false,
            isRefreshingInternet = false,
            isLoading = false,
            scheduledShowConnectionIsBack = false,
            failureLoadingShowcases = null,
        )
        5 -> ((arg as Wrapped).state as MainScreenState).copy(scheduledShowConnectionIsBack = true)

        6 -> (arg as ComposeFields).first
        7 -> (arg as ComposeFields).third
        // Case 8 ignores its argument and yields Unit.
        8 -> Unit
        9 -> (arg as ComposeFields).fourth
        10 -> (arg as ComposeFields).second
        11 -> (arg as ComposeFields).third
        12 -> ((arg as Wrapped).state as ComposeFields).copy(second = false)
        13 -> ((arg as Wrapped).state as ComposeFields).copy(second = true)

        14 -> (arg as App).categories
        15 -> AppIds.of(arg as App)

        16 -> ((arg as Wrapped).state as NewsDetailsState).copy(showLoginRequiredDialogForPayment = true)
        17 -> ((arg as Wrapped).state as NewsDetailsState).copy(showEmailRequiredDialogForPayment = true)
        18 -> ((arg as Wrapped).state as NewsDetailsState).copy(
            showLoginRequiredDialogForPayment = false,
            showEmailRequiredDialogForPayment = false,
        )

        19 -> ((arg as Wrapped).state as AllReviewsState).copy(showLoginRequiredToRateReview = false)
        20 -> ((arg as Wrapped).state as AllReviewsState).copy(showLoginRequiredToRateReview = true)
        21 -> ((arg as Wrapped).state as AllReviewsState).copy(showEmailRequiredToRateReview = true)

        // Cases 22, 25 and 26 build the same sheet; 23 also removes the drag handle, and 24 uses
        // the background color instead of the surface color.
        22 -> SheetState(sheetBackgroundColor = ColorValue((arg as ThemeColors).surfaceColor))
        23 -> SheetState(dragHandle = null, sheetBackgroundColor = ColorValue((arg as ThemeColors).surfaceColor))
        24 -> SheetState(sheetBackgroundColor = ColorValue((arg as ThemeColors).backgroundColor))
        25 -> SheetState(sheetBackgroundColor = ColorValue((arg as ThemeColors).surfaceColor))
        26 -> SheetState(sheetBackgroundColor = ColorValue((arg as ThemeColors).surfaceColor))

        27 -> HeaderBuilder.build(true)
        28 -> ComposableHelpers.enterTransition(arg as NavContentScope)
        else -> ComposableHelpers.exitTransition(arg as NavContentScope)
    }
}
