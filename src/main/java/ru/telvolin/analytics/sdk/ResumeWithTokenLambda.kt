/*
 * Callback that stores the received token as the repository's AuthToken state and only then
 * resumes the waiting coroutine with it.
 */
package ru.telvolin.analytics.sdk

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithTokenLambda (
    private val owner: AutoDataRepository,
    private val continuation: CancellableContinuation<String>,
) : (String) -> Unit {
    override fun invoke(token: String) {
        owner.state = AutoDataRepository.AuthState.AuthToken(token)
        continuation.resume(token)
    }
}
