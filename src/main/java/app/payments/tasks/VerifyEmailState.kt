/*
 * Immutable state for email verification. withFailure returns a copy that differs only in failure,
 * so FailureHolder code can set or clear a failure without touching the code, captcha or
 * countdown.
 */
package app.payments.tasks

import app.models.Captcha
import app.models.FailureHolder
import app.models.TaskState
import androidx.compose.ui.graphics.ImageBitmap

public data class VerifyEmailState(
    val email: String,
    val isFirstAttempt: Boolean,
    val code: List<String>,
    val isVerifying: Boolean,
    val isResending: Boolean,
    val resendCountdown: Long,
    val captcha: Captcha?,
    val captchaBitmap: ImageBitmap?,
    val failure: TaskState?,
) : FailureHolder<VerifyEmailState> {
    override fun withFailure(failure: TaskState?): VerifyEmailState = copy(failure = failure)
}
