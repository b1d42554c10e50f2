package app.payments.tasks;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

import org.orbitmvi.orbit.syntax.simple.SimpleContext;

/**
 * Orbit state reducer that cuts the resend countdown of the current VerifyEmailState by a fixed
 * offset and copies every other field unchanged.
 */
public final class ElapsedTimeTick implements Function1 {
    public final long offsetMillis;

    public ElapsedTimeTick(long j) {
        this.offsetMillis = j;
    }

    @Override
    public final Object invoke(Object obj) {
        VerifyEmailState verifyEmailState = (VerifyEmailState) ((SimpleContext) obj).getState();
        // The countdown is clamped at zero. For example, with an offset of 1000, a countdown of
        // 3000 becomes 2000, while a countdown of 500 becomes 0 rather than -500.
        return verifyEmailState.copy(verifyEmailState.getEmail(), verifyEmailState.isFirstAttempt(), verifyEmailState.getCode(), verifyEmailState.isVerifying(), verifyEmailState.isResending(), RangesKt.coerceAtLeast(verifyEmailState.getResendCountdown() - this.offsetMillis, 0L), verifyEmailState.getCaptcha(), verifyEmailState.getCaptchaBitmap(), verifyEmailState.getFailure());
    }
}
