/*
 * Exposes the user's profile as a Flow and registers users through the shared SyncRepository.
 */
package updates

import app.models.RegisterRequest
import app.models.RegisterResult
import app.models.TaskState
import app.models.UserProfile
import app.repository.SyncRepository
import app.repository.reconcileAction
import arrow.core.Either
import arrow.core.continuations.either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RepoInfoProvider(
    val repo: SyncRepository,
    // every variant is built the same way
    variant: Int,
) {
    /**
     * Each emission of the settings data flow rebuilds a UserProfile by taking the current first
     * value of the email, nickname and verified-email flows; the emitted value itself is not used.
     */
    fun buildInfo(): Flow<UserProfile> = repo.settings.dataFlow.map {
        val settings = repo.settings
        UserProfile(settings.userEmail.flow.first(), settings.userNickname.flow.first(), settings.hasVerifiedEmail.flow.first())
    }

    /** Registers the user (app/repository/ReconcileAction.kt). */
    suspend operator fun invoke(request: RegisterRequest): Either<TaskState, RegisterResult> =
        either { reconcileAction(this, repo, request) }
}
