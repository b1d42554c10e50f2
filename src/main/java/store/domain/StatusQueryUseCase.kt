package store.domain

import model.AppAction
import model.AppStatus
import app.download2.PackageNameProvider
import repository.StatusRepository

internal class StatusQueryUseCase(
    private val repo: StatusRepository,
    private val getOwnPackageName: PackageNameProvider,
) {
    fun queryByStatusAndAction(
        status: List<AppStatus>,
        action: List<AppAction>,
        showHidden: Boolean,
    ): FilteredFlow {
        // The own package name is read once per query and reused for every emission of the
        // returned flow.
        val ownPackage = getOwnPackageName.getAppPackageName()

        // Hidden-item and own-package handling happen in FilteredFlow, not in the repository
        // query.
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
