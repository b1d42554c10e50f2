/*
 * Decides whether a configuration request may go out and, if so, dispatches it: requestAfter
 * checks the shared ThrottleState, then either runs a DispatchRunnable on the executor at once or
 * hands the delay to the DelayedStartTimer held by the AppInfo. A successful call sets state.sent,
 * so later calls skip the interval check.
 */
package app.metrica.throttle;

import app.info.AppInfo;
import app.tasks.DispatchRunnable;
import app.ui.adapters.Digest;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.concurrent.TimeUnit;

public final class ConfigRequestSender {
    public final AppInfo configSource;
    public final ICommonExecutor executor;
    public final ThrottleState state;

    public ConfigRequestSender(ICommonExecutor iCommonExecutor, AppInfo appInfo, ThrottleState throttleState) {
        this.configSource = appInfo;
        this.state = throttleState;
        this.executor = iCommonExecutor;
    }

    public final boolean requestAfter(int seconds) {
        ThrottleState throttleState = this.state;
        // The interval check applies only while sent is false; with lastUpdateTime 1000,
        // lastAttemptTime 1500 and minIntervalMs 1000, the gap 500 is below 1000, so it returns
        // false without dispatching.
        if (!throttleState.sent) {
            long lastUpdate = throttleState.lastUpdateTime;
            if (throttleState.lastAttemptTime - lastUpdate < throttleState.minIntervalMs) {
                return false;
            }
        }
        long millis = TimeUnit.SECONDS.toMillis(seconds);
        AppInfo appInfo = this.configSource;
        ICommonExecutor commonExecutor = this.executor;
        // When appInfo is ready, the seconds argument has no effect; otherwise the timer shortens
        // millis by the time elapsed since its start.
        if (appInfo.ready) {
            commonExecutor.execute(new DispatchRunnable(appInfo, 12));
        } else {
            ((DelayedStartTimer) appInfo.timer).scheduleDelayed(millis, commonExecutor, (Digest) appInfo.listener);
        }
        throttleState.sent = true;
        return true;
    }
}
