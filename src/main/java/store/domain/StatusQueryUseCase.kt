/*
 * Builds a FilteredFlow over the repository stream of apps that match the given install states and
 * steps. The showHidden flag and the own package name are passed along with it.
 */
package store.domain

import app.models.InstallState
import app.models.InstallStep
import app.download2.PackageNameProvider
import app.repository.AppRepository

internal class StatusQueryUseCase(
    private val repo: AppRepository,
    private val getOwnPackageName: PackageNameProvider,
) {
    fun queryByStatusAndAction(
        status: List<InstallState>,
        action: List<InstallStep>,
        showHidden: Boolean,
    ): FilteredFlow {
        // Resolved once for each query call, when the flow is built, and not again for each
        // emission.
        val ownPackage = getOwnPackageName.getAppPackageName()

        return FilteredFlow(
            repo.observeByStatusAndAction(
                statuses = status,
                actions = action,
            ),
            showHidden = showHidden,
            ownPackage = ownPackage,
        )
    }
}
