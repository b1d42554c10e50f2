/*
 * Runs the resend countdown: reads the verification-attempts value once, reduces a TimerTick built
 * from it and a 60-second timeout, then loops, reducing one ElapsedTimeTick per second until
 * resendCountdown reaches zero or below.
 */
package app.payments.tasks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import java.util.concurrent.TimeUnit

public class ResendCountdownCoroutine(
    private val viewModel: VerifyEmailViewModel,
) {
    public suspend fun run(collector: SimpleSyntax<VerifyEmailState, Any>) {
        val resendState = viewModel.settingsHolder.settings.verificationAttempts.flow.first()
        val timeout = TimeUnit.SECONDS.toMillis(60)
        collector.reduce(TimerTick(resendState, timeout))

        // Tick once a second until the countdown is over
        val lastTimestamp = TimeUnit.SECONDS.toMillis(1)
        while (true) {
            // The check comes before the delay, so a countdown already at zero ends without
            // waiting.
            if (collector.state.resendCountdown <= 0L) {
                break
            }
            delay(lastTimestamp)
            collector.reduce(ElapsedTimeTick(lastTimestamp))
        }
    }
}
