/*
 * Gives product-category text: Karta reports "karta" and Telefon reports "telefon", and Custom
 * carries any other string. Companion supplies one shared empty and one shared null Custom.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface PrCat {
    /**
     * No class overrides equals, so compare the returned strings.
     */
    String getValue();

    final class Karta implements PrCat {
        private final String value = "karta";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Telefon implements PrCat {
        private final String value = "telefon";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Takes its argument as is, with no check for null or empty.
     */
    final class Custom implements PrCat {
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
         * Created once; getEmpty returns this same instance, with value "".
         */
        private static final PrCat.Custom empty = new PrCat.Custom("");

        public final PrCat.Custom getEmpty() {
            return empty;
        }

        /**
         * Its getValue returns null.
         */
        private static final PrCat.Custom nullable = new PrCat.Custom(null);

        public final PrCat.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
