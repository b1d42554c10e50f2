/*
 * Models an account type as an interface whose one method returns the text to report. Five final
 * classes return a fixed string each, while Custom returns any string it is given. Companion
 * shares an empty and a null Custom, reached through COMPANION.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface AccountType {

    /**
     * None of these classes override equals, so two new Mobile objects are unequal under equals
     * even though both return "mobile"; compare the getValue results instead.
     */
    String getValue();

    final class Mobile implements AccountType {
        private final String value = "mobile";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Stv implements AccountType {
        private final String value = "stv";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Fix implements AccountType {
        private final String value = "fix";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Mgts implements AccountType {
        private final String value = "mgts";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Others implements AccountType {
        /**
         * The reported text "other_operators" differs from the class name.
         */
        private final String value = "other_operators";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Custom implements AccountType {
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
         * Built once when Companion initialises, so getEmpty returns the same object on every
         * call; its value is "", not null.
         */
        private static final AccountType.Custom empty = new AccountType.Custom("");

        public final AccountType.Custom getEmpty() {
            return empty;
        }

        private static final AccountType.Custom nullable = new AccountType.Custom(null);

        public final AccountType.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
