/*
 * Gives delivery-type text: Delivery reports "dostavka" and Pickup "samovyvoz", while Custom
 * reports whatever it was built with. Companion shares one empty and one null Custom.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface DeliveryType {

    /**
     * No class overrides equals, so compare getValue results rather than objects.
     */
    String getValue();

    final class Delivery implements DeliveryType {
        private final String value = "dostavka";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Pickup implements DeliveryType {
        private final String value = "samovyvoz";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Stores its argument unchecked; empty and null are both accepted and returned as given.
     */
    final class Custom implements DeliveryType {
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
         * Created once, so every getEmpty call returns the same instance, with value "".
         */
        private static final DeliveryType.Custom empty = new DeliveryType.Custom("");

        public final DeliveryType.Custom getEmpty() {
            return empty;
        }

        /**
         * Its getValue returns null, so consumers must tolerate a null value.
         */
        private static final DeliveryType.Custom nullable = new DeliveryType.Custom(null);

        public final DeliveryType.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
