package flow

import app.models.FileDownloadingProgress
import app.models.InstallStep
import store.domain.UpdateAppAction

/** Writes the package's install step and download progress (none given: an empty one). */
suspend fun UpdateAppAction.updateApp(
    packageName: String,
    step: InstallStep = InstallStep.NoAction,
    progress: FileDownloadingProgress? = FileDownloadingProgress(),
) = repo.dataSource.insertStatus(packageName, step, progress ?: FileDownloadingProgress())
