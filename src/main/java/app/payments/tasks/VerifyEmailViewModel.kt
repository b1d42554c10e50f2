/*
 * Drives the email verification screen with an Orbit container whose state holds the email, the
 * code fields, the flags and a failure. Code edits, submission, resending with a countdown and the
 * VerifyEmailLambdas reducers all write the same VerifyEmailState. ResultHandler copies the
 * failure of an Either into any state that can hold one.
 */
package app.payments.tasks

import androidx.lifecycle.ViewModel
import app.models.FailureHolder
import app.models.TaskState
import app.repository.SyncRepository
import app.repository.syncTimestampAction
import arrow.core.Either
import arrow.core.continuations.either
import metrica.MetricaEventSender
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import updates.RepoInfoProvider
import updates.SettingsHolder

/**
 * The verify-email screen: the six code fields, sending the code (SubmitCodeCoroutine; after three attempts
 * the captcha step), and resending it once the countdown (ResendCountdownCoroutine) is over.
 */
class VerifyEmailViewModel(
    email: String,
    val repositoryWrapper: Lazy<SyncRepository>,
    val settingsHolder: SettingsHolder,
    val repoInfoProvider: RepoInfoProvider,
    val analytics: MetricaEventSender,
) : ViewModel(), ContainerHost<VerifyEmailState, Any> {
    /**
     * The initial state has six empty code fields and a zero timestamp. VerifyEmailCoroutine runs
     * as the container's start-up work.
     */
    override val container: Container<VerifyEmailState, Any> =
        container(VerifyEmailState(email, true, List(6) { "" }, false, false, 0L, null, null, null)) { VerifyEmailCoroutine(this@VerifyEmailViewModel).run(this) }

    /**
     * Replaces one field and clears the failure; an index outside 0..5 throws
     * IndexOutOfBoundsException.
     */
    fun onCodeChange(index: Int, value: String) = intent { reduce { state.copy(code = state.code.toMutableList().also { it[index] = value }, failure = null) } }

    fun submit() = intent { SubmitCodeCoroutine(this@VerifyEmailViewModel).run(this) }

    fun resendCode() = intent {
        reduce { state.copy(isResending = true, failure = null) }
        // On a Left result, ResultHandler writes the failure into the state before the flags below
        // are reset.
        val sent = ResultHandler.handle(either { syncTimestampAction(this, repoInfoProvider.repo) }, this)
        // Resending ends either way, and isFirstAttempt turns false even after a failed send.
        reduce { state.copy(isResending = false, isFirstAttempt = false) }
        // Only a successful send starts the countdown.
        if (sent.isRight()) ResendCountdownCoroutine(this@VerifyEmailViewModel).run(this)
    }
}

/** The verify-email screen's reducers: 19/21 a call starts, 20/22 it ended. */
class VerifyEmailLambdas(private val kind: Int) : (SimpleContext<VerifyEmailState>) -> VerifyEmailState {
    /**
     * Kinds 19 and 21 set isVerifying and every other kind clears it; only 21 also clears the
     * failure. For example, kind 20 keeps the failure and ends verifying.
     */
    override fun invoke(context: SimpleContext<VerifyEmailState>) =
        context.state.copy(isVerifying = kind == 19 || kind == 21, failure = if (kind == 21) null else context.state.failure)
}

/** A call's result: a failure goes into the screen's state. */
object ResultHandler {
    /**
     * Returns the response unchanged, so callers can still branch on it, as resendCode does.
     */
    suspend fun <S, R> handle(response: Either<TaskState, R>, collector: SimpleSyntax<S, Any>): Either<TaskState, R> where S : Any, S : FailureHolder<S> =
        response.also { it.leftOrNull()?.let { failure -> collector.reduce { state.withFailure(failure) } } }
}
