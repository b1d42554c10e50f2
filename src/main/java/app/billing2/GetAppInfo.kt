package app.billing2

import app.models.App
import result.Result
import resultbinding.resultBinding

/**
 * Wraps the refresh-then-load step so failures come back as a Result instead of escaping a binding
 * scope.
 */
internal class GetAppInfo(private val repository: PaymentViewModel, private val id: String) {
    suspend fun run(): Result<App> {
        return resultBinding {
            RefreshApp(
                service = repository.service,
                packageName = id
            ).run(this)
        }
    }
}
