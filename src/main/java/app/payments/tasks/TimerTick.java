package app.payments.tasks;

import app.models.VerificationAttempts;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

import org.orbitmvi.orbit.syntax.simple.SimpleContext;

/**
 * Orbit state reducer that recomputes the resend countdown of the current VerifyEmailState from
 * the wall clock, keeping every other field.
 */
public final class TimerTick implements Function1 {
    public final long deadline;
    public final VerificationAttempts timer;

    public TimerTick(VerificationAttempts verificationAttempts, long j) {
        this.timer = verificationAttempts;
        this.deadline = j;
    }

    @Override
    public final Object invoke(Object obj) {
        VerifyEmailState verifyEmailState = (VerifyEmailState) ((SimpleContext) obj).getState();
        // For example, with lastResend at 10000 and deadline at 60000, resendAt is 70000: at a
        // time of 30000 the countdown becomes 40000, and at 80000 it becomes 0.
        long resendAt = this.timer.lastResend + this.deadline;
        // remaining time until the next resend, never below zero
        return verifyEmailState.copy(verifyEmailState.getEmail(), verifyEmailState.isFirstAttempt(), verifyEmailState.getCode(), verifyEmailState.isVerifying(), verifyEmailState.isResending(), RangesKt.coerceAtLeast(resendAt - System.currentTimeMillis(), 0L), verifyEmailState.getCaptcha(), verifyEmailState.getCaptchaBitmap(), verifyEmailState.getFailure());
    }
}
