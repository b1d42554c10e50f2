/*
 * Mutable throttle fields shared by ConfigRequestSender and UtilityConfigHolder.updateConfig; the
 * times start at zero and sent starts false.
 */
package app.metrica.throttle;

public final class ThrottleState {
    public boolean sent;
    public long lastAttemptTime = 0;
    public long lastUpdateTime = 0;
    public long minIntervalMs = 0;
}
