package app.payments.tasks;

import functions.Function1;

import ranges.RangesKt;

import statemachine.ValueHolder;

/**
 * Counts down by a fixed step instead of reading the clock.
 */
public final class ElapsedTimeTick implements Function1 {
    public final long offsetMillis;

    public ElapsedTimeTick(long j) {
        this.offsetMillis = j;
    }

    @Override
    public final Object invoke(Object obj) {
        VerifyEmailState verifyEmailState = (VerifyEmailState) ((ValueHolder) obj).element;
        // Subtracts a fixed step from the countdown and clamps at zero, e.g. 500 - 1000 gives 0.
        return VerifyEmailState.copy$default(verifyEmailState, null, false, false, RangesKt.coerceAtLeast(verifyEmailState.resendCountdown - this.offsetMillis, 0L), null, 479);
    }
}
