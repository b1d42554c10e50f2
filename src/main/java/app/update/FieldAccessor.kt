/*
 * Returns a field of a screen state, or a reduced copy of one, chosen by the integer kind fixed at
 * construction; each call casts its argument to the type that kind expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.update

import app.home.viewmodel.MainScreenState
import app.mvi.syntax.Reduction
import app.update2.UpdatesState

// Shared body for the state field selectors and reducers, chosen by kind.
class FieldAccessor(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds 0–1 read InstalledState, 3–8 UpdatesState and 14–27 MainScreenState, while 11–13 and
     * 28 return reduced copies, and 2, 9 and 10 give Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as InstalledState).apps
            1 -> (p1 as InstalledState).isLoading
            2 -> Unit
            3 -> (p1 as UpdatesState).isLoading
            4 -> (p1 as UpdatesState).failure
            5 -> (p1 as UpdatesState).loadingFailure
            6 -> (p1 as UpdatesState).apps
            7 -> (p1 as UpdatesState).hasScheduleShowConnectionIsBackWorker
            8 -> (p1 as UpdatesState).isRefreshingInternet
            9 -> Unit
            10 -> Unit
            11 -> {
                // Copies the state unchanged, giving an equal but new instance.
                val reduction = p1 as Reduction<UpdatesState>
                reduction.state.copy()
            }

            12 -> {
                val reduction = p1 as Reduction<UpdatesState>
                // Clears the failure and all three loading flags at once, so a state with
                // isLoading and isRefreshingSwipe both true comes back with both false.
                reduction.state.copy(
                    failure = null,
                    isRefreshingInternet = false, isLoading = false, isRefreshingSwipe = false
                )
            }

            13 -> {
                val reduction = p1 as Reduction<UpdatesState>
                reduction.state.copy(loadingFailure = true)
            }

            14 -> (p1 as MainScreenState).failure
            15 -> (p1 as MainScreenState).showLoginRequiredForBuyingApp
            16 -> (p1 as MainScreenState).showEmailRequiredForBuyingApp
            17 -> (p1 as MainScreenState).hasSelfUpdate
            18 -> (p1 as MainScreenState).ownAppWithStatus
            19 -> (p1 as MainScreenState).downloadMode
            20 -> {
                val screen = p1 as MainScreenState
                // True only during a swipe refresh while showcases are already present; with an
                // empty list it stays false even while refreshing.
                screen.isRefreshingSwipe && screen.showcases.isNotEmpty()
            }

            21 -> (p1 as MainScreenState).showNewYearDialog
            22 -> (p1 as MainScreenState).failureLoadingShowcases
            23 -> (p1 as MainScreenState).showcases
            24 -> (p1 as MainScreenState).fetchedFromCache
            25 -> (p1 as MainScreenState).scheduledShowConnectionIsBack
            26 -> (p1 as MainScreenState).isRefreshingInternet
            27 -> (p1 as MainScreenState).news
            28 -> {
                val reduction = p1 as Reduction<MainScreenState>
                reduction.state.copy(hasSelfUpdate = false)
            }

            else -> {
                // Any kind outside 0–28, negatives included, lands here and sets the
                // email-required flag, so the argument must be a Reduction of MainScreenState.
                val reduction = p1 as Reduction<MainScreenState>
                reduction.state.copy(showEmailRequiredForBuyingApp = true)
            }
        }
}
