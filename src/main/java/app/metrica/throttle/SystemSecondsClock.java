/*
 * Reports wall-clock time in whole seconds, dropping milliseconds by integer division.
 */
package app.metrica.throttle;

public final class SystemSecondsClock implements AppSerializer {
    public final long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
