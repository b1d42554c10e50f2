/*
 * Gives product-availability text through four fixed classes and an open Custom. Each fixed class
 * returns one constant string, such as "v_nalichii" for Available or "predzakaz" for PreOffer.
 * Companion keeps one shared empty and one shared null Custom.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface EPAvailability {

    /**
     * Equality must be judged on this result, since no class overrides equals; two new Soon
     * objects are unequal objects that both return "skoro_v_prodazhe".
     */
    String getValue();

    final class Available implements EPAvailability {
        private final String value = "v_nalichii";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class NotAvailable implements EPAvailability {
        private final String value = "net_v_nalichii";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Soon implements EPAvailability {
        private final String value = "skoro_v_prodazhe";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class PreOffer implements EPAvailability {
        private final String value = "predzakaz";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Keeps its argument as given with no check, so "", null or any other text comes back
     * unchanged from getValue.
     */
    final class Custom implements EPAvailability {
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

        /**
         * Static and built once, so getEmpty returns the same object every call; value "".
         */
        private static final EPAvailability.Custom empty = new EPAvailability.Custom("");

        public final EPAvailability.Custom getEmpty() {
            return empty;
        }

        /**
         * Shared Custom whose getValue returns null.
         */
        private static final EPAvailability.Custom nullable = new EPAvailability.Custom(null);

        public final EPAvailability.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
