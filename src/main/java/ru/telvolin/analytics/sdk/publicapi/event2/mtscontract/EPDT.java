/*
 * Returns the same two fixed strings as DeliveryType, "dostavka" for Delivery and "samovyvoz" for
 * Pickup, but as separate types. A value of one interface is therefore not accepted where the
 * other is expected.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface EPDT {

    String getValue();

    final class Delivery implements EPDT {
        private final String value = "dostavka";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Pickup implements EPDT {
        private final String value = "samovyvoz";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Stores any string unchecked; null and "" come back unchanged from getValue.
     */
    final class Custom implements EPDT {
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
         * Built once; getEmpty returns this same object with value "".
         */
        private static final EPDT.Custom empty = new EPDT.Custom("");

        public final EPDT.Custom getEmpty() {
            return empty;
        }

        /**
         * Its getValue returns null.
         */
        private static final EPDT.Custom nullable = new EPDT.Custom(null);

        public final EPDT.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
