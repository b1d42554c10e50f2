/*
 * Represents three levels of event oversize as singleton objects. Each class has a private
 * constructor and one INSTANCE, so callers tell the levels apart by identity or by type.
 */
package ru.telvolin.analytics.sdk.emitter.model;

public interface EventsOversizeState {

    public static final class High implements EventsOversizeState {
        public static final High INSTANCE = new High();

        private High() {
        }
    }

    public static final class Medium implements EventsOversizeState {
        public static final Medium INSTANCE = new Medium();

        private Medium() {
        }
    }

    public static final class Normal implements EventsOversizeState {
        public static final Normal INSTANCE = new Normal();

        private Normal() {
        }
    }
}
