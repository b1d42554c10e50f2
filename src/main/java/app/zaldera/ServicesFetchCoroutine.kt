package app.zaldera

import androidx.paging.PagingConfig
import catching.resultOf
import data.DispatchScope
import app.models.CompilationDetails
import network.NetworkChecker
import scope.CoroutineScope

// Loads the compilation from the network when a connection is available, otherwise from the local fallback.
suspend fun CoroutineScope.servicesFetchCoroutine(repository: DispatchScope, fragment: String, config: PagingConfig): CompilationDetails {
    // A failed connection check stops here through bind instead of counting as offline.
    val check: Boolean = bind((repository.networkChecker as NetworkChecker).checkConnection())
    if (!check) {
        // Loader errors are caught by resultOf and passed back through bind rather than thrown.
        return bind(resultOf { cachedLoadCoroutine(repository, fragment, config) })
    }
    return bind(resultOf { servicesLoadCoroutine(repository, fragment, config) })
}
