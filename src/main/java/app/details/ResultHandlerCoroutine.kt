/*
 * Loads details for appId into a stream of state updates, preferring cached download info and
 * otherwise fetching app details. It first emits a loading update that carries autoInstall. It
 * then either processes the cached result and emits StateUpdate(3), or calls appDetailsUseCase and
 * emits the loaded app or StateUpdate(4) before navigating.
 */
package app.details

import app.flow2.awaitBody
import app.intent.StreamWrapper
import app.models.Server
import app.navigation.processResultValue
import app.result.Failure2
import app.result.Success
import app.stream.emitStreamEvent

suspend fun AppDetailsViewModel.handleResult(
    autoInstall: Boolean,
    stream: StreamWrapper<Any>,
) {
    emitStreamEvent(stream, LoadingStateUpdate(autoInstall, 1))

    val downloadInfo = getCachedDownloadInfoUseCase.repository.getCachedDownloadInfo(appId)

    if (downloadInfo.isSuccess()) {
        val transformedResult = when (downloadInfo) {
            is Success -> Success(downloadInfo.value)
            is Failure2 -> {
                val error = downloadInfo.error
                // A 404 from the server is reported as an empty result
                if (error is Server && error.response.code == 404) {
                    Failure2(TaskState.EmptyEffect)
                } else {
                    Failure2(error)
                }
            }
        }

        processResultValue(transformedResult, stream)

        // The cached path returns here without calling navigateToView, unlike both fetch outcomes
        // below.
        emitStreamEvent(stream, StateUpdate(3))
        return
    }

    when (val appResult = appDetailsUseCase.execute(appId)) {
        is Success -> {
            val appData = appResult.value.awaitBody()

            emitStreamEvent(
                stream,
                AppLoadedUpdate(appData, 0)
            )

            navigateToView()
        }

        is Failure2 -> {
            emitStreamEvent(stream, StateUpdate(4))
            navigateToView()
        }
    }
}
