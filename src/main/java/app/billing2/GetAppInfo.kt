/*
 * Runs RefreshApp in its own either block, so a raised TaskState returns as Left instead of
 * escaping to the caller.
 */
package app.billing2

import app.models.App
import app.models.TaskState
import arrow.core.Either
import arrow.core.raise.either

internal class GetAppInfo(private val repository: BillingStub, private val id: String) {
    suspend fun run(): Either<TaskState, App> {
        return either {
            RefreshApp(
                service = repository.service,
                packageName = id
            ).run(this)
        }
    }
}
