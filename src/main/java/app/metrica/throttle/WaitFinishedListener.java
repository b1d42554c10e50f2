/*
 * Single-method callback type that DelayedStartTimer.scheduleDelayed takes when building its
 * delayed task.
 */
package app.metrica.throttle;

public interface WaitFinishedListener {
    void onWaitFinished();
}
