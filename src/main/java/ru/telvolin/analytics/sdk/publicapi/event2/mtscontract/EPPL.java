/*
 * Gives promo-label text: NotSet is the one fixed value, and any other label goes through Custom.
 * Companion adds shared empty and null Custom instances.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface EPPL {

    String getValue();

    final class NotSet implements EPPL {
        /**
         * The parentheses are part of the text, so "(not_set)" differs from "not_set".
         */
        private final String value = "(not_set)";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Takes any string without checks, including "" and null.
     */
    final class Custom implements EPPL {
        private final String value;

        public Custom(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    Companion COMPANION = Companion.INSTANCE;
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private static final EPPL.Custom empty = new EPPL.Custom("");

        public final EPPL.Custom getEmpty() {
            return empty;
        }

        /**
         * Distinct from NotSet: this returns null, not "(not_set)".
         */
        private static final EPPL.Custom nullable = new EPPL.Custom(null);

        public final EPPL.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
