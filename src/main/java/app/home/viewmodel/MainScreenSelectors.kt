/*
 * Maps an integer case number to a single-argument function, so one class can serve as Orbit state
 * reducers, field selectors, bottom-sheet styles and Compose enter and exit transitions. Each case
 * casts its argument to the type it expects, so a caller must pass the matching object or the cast
 * throws ClassCastException. The coroutines in this package use cases 0, 1 and 2 as reducers over
 * MainScreenState.
 */
package app.home.viewmodel

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import app.compose.ui.MoreScreenState
import app.models.App
import app.pages.AllReviewsState
import app.startup.NewsDetailsState
import app.ui.screen2.SheetState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Function objects chosen by [caseId]: state reducers, field selectors,
 * sheet states and navigation transitions.
 */
internal class MainScreenSelectors(
    val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Cases 0 to 28 are matched directly; any other number, including a negative one, falls
     * through to a fade-out transition.
     */
    override operator fun invoke(arg: Any?): Any? = when (caseId) {
        // Reducer cases read the current state from the Orbit context and return an altered copy;
        // case 0 hides all three dialogs at once and is used when the main screen starts.
        0 -> ((arg as SimpleContext<*>).state as MainScreenState).copy(
            showNewYearDialog = false,
            showLoginRequiredForBuyingApp = false,
            showEmailRequiredForBuyingApp = false,
        )
        1 -> ((arg as SimpleContext<*>).state as MainScreenState).copy(showNewYearDialog = false)
        2 -> ((arg as SimpleContext<*>).state as MainScreenState).copy(hasSelfUpdate = false)

        // Unwraps a Compose State to its current value.
        3 -> (arg as State<*>).value
        // Resets every refresh and loading flag and clears the showcase loading failure.
        4 -> ((arg as SimpleContext<*>).state as MainScreenState).copy(
            isRefreshingSwipe = false,
            isRefreshingInternet = false,
            isLoading = false,
            scheduledShowConnectionIsBack = false,
            failureLoadingShowcases = null,
        )
        5 -> ((arg as SimpleContext<*>).state as MainScreenState).copy(scheduledShowConnectionIsBack = true)

        6 -> (arg as MoreScreenState).supportMail
        7 -> (arg as MoreScreenState).showLogoutDialog
        8 -> Unit
        9 -> (arg as MoreScreenState).userProfileState
        10 -> (arg as MoreScreenState).isSignedIn
        11 -> (arg as MoreScreenState).showLogoutDialog
        // Cases 12 and 13 set the signed-in flag on a MoreScreenState held in the Orbit context.
        12 -> ((arg as SimpleContext<*>).state as MoreScreenState).copy(isSignedIn = false)
        13 -> ((arg as SimpleContext<*>).state as MoreScreenState).copy(isSignedIn = true)

        14 -> (arg as App).categories
        15 -> (arg as App).id

        16 -> ((arg as SimpleContext<*>).state as NewsDetailsState).copy(showLoginRequiredDialogForPayment = true)
        17 -> ((arg as SimpleContext<*>).state as NewsDetailsState).copy(showEmailRequiredDialogForPayment = true)
        18 -> ((arg as SimpleContext<*>).state as NewsDetailsState).copy(
            showLoginRequiredDialogForPayment = false,
            showEmailRequiredDialogForPayment = false,
        )

        19 -> ((arg as SimpleContext<*>).state as AllReviewsState).copy(showLoginRequiredToRateReview = false)
        20 -> ((arg as SimpleContext<*>).state as AllReviewsState).copy(showLoginRequiredToRateReview = true)
        21 -> ((arg as SimpleContext<*>).state as AllReviewsState).copy(showEmailRequiredToRateReview = true)

        // Sheet styles differ only in background colour and, for case 23, a removed drag handle.
        22 -> SheetState(sheetBackgroundColor = (arg as ColorScheme).surface)
        23 -> SheetState(dragHandle = null, sheetBackgroundColor = (arg as ColorScheme).surface)
        24 -> SheetState(sheetBackgroundColor = (arg as ColorScheme).background)
        25 -> SheetState(sheetBackgroundColor = (arg as ColorScheme).surface)
        26 -> SheetState(sheetBackgroundColor = (arg as ColorScheme).surface)

        27 -> fadeIn()
        28 -> (arg as AnimatedContentTransitionScope<*>).run { fadeIn() }
        else -> (arg as AnimatedContentTransitionScope<*>).run { fadeOut() }
    }
}
