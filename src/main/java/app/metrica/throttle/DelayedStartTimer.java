/*
 * Schedules a DispatchRunnable for a WaitFinishedListener so that it runs delayMs after startTime
 * rather than after the call; with startTime 2000 ms ago and delayMs 5000 the wait is 3000 ms, and
 * past 5000 ms Math.max clamps it to 0.
 */
package app.metrica.throttle;

import app.tasks.DispatchRunnable;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.concurrent.TimeUnit;

public final class DelayedStartTimer {
    public static final long DEFAULT_DELAY_MS = TimeUnit.SECONDS.toMillis(10);
    public final SystemSecondsClock clock = new SystemSecondsClock();
    public long startTime;

    public final void scheduleDelayed(long delayMs, ICommonExecutor commonExecutor, WaitFinishedListener waitFinishedListener) {
        commonExecutor.executeDelayed(new DispatchRunnable(waitFinishedListener, 11), Math.max(delayMs - (System.currentTimeMillis() - this.startTime), 0L));
    }
}
