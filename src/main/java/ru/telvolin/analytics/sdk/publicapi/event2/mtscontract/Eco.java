/*
 * Gives ecosystem text through three fixed classes, a free-form Custom, and a Companion holding
 * one shared empty and one shared null Custom.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface Eco {

    /**
     * No class overrides equals, so compare the returned strings, not the objects.
     */
    String getValue();

    final class Login implements Eco {
        private final String value = "login";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Payments implements Eco {
        /**
         * The reported text "mts_pay" does not follow the class name Payments.
         */
        private final String value = "mts_pay";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Ums implements Eco {
        private final String value = "ums";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Returns its argument unchanged, with no check for empty or null.
     */
    final class Custom implements Eco {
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
         * Shared empty Custom; getEmpty returns the same object each call, value "".
         */
        private static final Eco.Custom empty = new Eco.Custom("");

        public final Eco.Custom getEmpty() {
            return empty;
        }

        /**
         * Shared Custom whose getValue returns null.
         */
        private static final Eco.Custom nullable = new Eco.Custom(null);

        public final Eco.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
