/*
 * Maps three idle levels to fixed timeout values of 60, 180 and 300, read through getTimeout.
 */
package ru.telvolin.analytics.sdk.emitter.model;

public enum IdleTimeout {
    SMALL(60),
    MEDIUM(180),
    HIGH(300);

    private final long timeout;

    IdleTimeout(long timeout) {
        this.timeout = timeout;
    }

    public final long getTimeout() {
        return this.timeout;
    }
}
