/*
 * Acts as one selector function whose behaviour is fixed by the integer kind passed at
 * construction. Most kinds read or derive one value from an AppDetailsScreenState, kind 21 tags a
 * semantics receiver, and kinds 26 and above build a new state from a ReduceContext via copyWith.
 * Each kind casts the input to the type it expects, so passing the wrong input type throws
 * ClassCastException rather than returning null.
 */
package app.details

import app.models.InstallState
import app.mvi.ReduceContext
import app.ui.semantics.SemanticsReceiver
import app.ui.semantics.setTag
import app.ui4.UiUtils

class AppStateSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (input as AppDetailsScreenState).isRefreshing
            1 -> (input as AppDetailsScreenState).canWriteReview
            2 -> (input as AppDetailsScreenState).isInstalled
            3 -> (input as AppDetailsScreenState).showEmailOrUnconfirmedDialog
            // Kinds 4, 5 and 7 assert that app is non-null and throw when no app is loaded, while
            // kinds 12, 13, 20 and 23 return null instead.
            4 -> (input as AppDetailsScreenState).app!!
            5 -> (input as AppDetailsScreenState).app!!.info
            6 -> (input as AppDetailsScreenState).showLoginDialogForPayments
            7 -> {
                val currentApp = (input as AppDetailsScreenState).app!!
                val status = currentApp.status
                // True when the status is HasUpdate, ReadyToUpdate or UpToDate, or when the user
                // already has a rating; for example, HasUpdate gives true even with no ownRate.
                status == InstallState.HasUpdate ||
                    status == InstallState.ReadyToUpdate ||
                    status == InstallState.UpToDate ||
                    currentApp.info.ownRate != null
            }
            8 -> (input as AppDetailsScreenState).appInfo
            9 -> (input as AppDetailsScreenState).installedApp
            10 -> (input as AppDetailsScreenState).loadedSimilarApps.map { UiUtils.toDomainModel(it) }
            11 -> (input as AppDetailsScreenState).isReloading
            12 -> (input as AppDetailsScreenState).app?.info
            13 -> (input as AppDetailsScreenState).app?.info?.ownRate
            14 -> (input as AppDetailsScreenState).isBackgroundLoading
            15 -> (input as AppDetailsScreenState).showLoadError
            // The check ignores case, so a status of "published" yields true, while a missing app,
            // rating or status yields false because null never equals the string.
            16 -> (input as AppDetailsScreenState).app?.info?.ownRate?.status?.uppercase() == "PUBLISHED"
            17 -> (input as AppDetailsScreenState).loadError
            18 -> (input as AppDetailsScreenState).similarAppsLoading
            19 -> (input as AppDetailsScreenState).downloadStatus
            20 -> (input as AppDetailsScreenState).app?.info?.id
            21 -> {
                // Applies the "navigate_back" tag to the receiver and returns Unit, so the result
                // carries no value.
                setTag(input as SemanticsReceiver, "navigate_back")
                Unit
            }
            // Kinds 22 and 25 ignore the input and return Unit.
            22 -> Unit
            23 -> (input as AppDetailsScreenState).app?.status
            24 -> (input as AppDetailsScreenState).install
            25 -> Unit
            // The last argument marks which parameters keep the current state's values.
            26 -> AppDetailsScreenState.copyWith(
                (input as ReduceContext<*>).state as AppDetailsScreenState,
                false,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                false,
                true,
                false,
                false,
                null,
                null,
                253951
            )
            // Makes the same copy as kind 26, except that the thirteenth flag rather than the
            // twelfth is true and the mask differs.
            27 -> AppDetailsScreenState.copyWith(
                (input as ReduceContext<*>).state as AppDetailsScreenState,
                false,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                false,
                false,
                true,
                false,
                null,
                null,
                245759
            )
            // Kind 28 and the else branch set every flag false and differ only in the mask, so
            // each keeps a different set of the current state's values.
            28 -> AppDetailsScreenState.copyWith(
                (input as ReduceContext<*>).state as AppDetailsScreenState,
                false,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                208895
            )
            else -> AppDetailsScreenState.copyWith(
                (input as ReduceContext<*>).state as AppDetailsScreenState,
                false,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                234495
            )
        }
    }
}
