/*
 * Gives payment-type text through four fixed classes and an open Custom. Each fixed class returns
 * one string; for example, InstallmentPaymentOffice reports "rassrochka_v_salone_mts". Companion
 * keeps shared empty and null Custom instances.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface PaymentType {

    /**
     * Since no class overrides equals, two new Online objects compare unequal though both return
     * "seichas_onlain"; compare getValue results.
     */
    String getValue();

    final class OnDelivery implements PaymentType {
        private final String value = "pri_poluchenii";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Online implements PaymentType {
        private final String value = "seichas_onlain";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class InstallmentPaymentOnline implements PaymentType {
        private final String value = "rassrochka_onlain";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class InstallmentPaymentOffice implements PaymentType {
        private final String value = "rassrochka_v_salone_mts";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Stores its argument unchecked, so getValue may return "", null or any text.
     */
    final class Custom implements PaymentType {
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
         * Static and built once, so getEmpty returns one shared object with value "".
         */
        private static final PaymentType.Custom empty = new PaymentType.Custom("");

        public final PaymentType.Custom getEmpty() {
            return empty;
        }

        /**
         * Shared Custom whose getValue returns null; readers must handle that.
         */
        private static final PaymentType.Custom nullable = new PaymentType.Custom(null);

        public final PaymentType.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
