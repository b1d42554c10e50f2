package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

/**
 * Gives the role of an account in a multi-account group: Parent reports "master", Child reports
 * "slave", and Custom reports any other text. Unlike its sibling interfaces, its Companion offers
 * only a null Custom, with no empty one.
 */
public interface MultiAccountType {

    String getValue();

    final class Parent implements MultiAccountType {
        private final String value = "master";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Child implements MultiAccountType {
        private final String value = "slave";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Accepts any string without checks, so an empty value must be built here with new Custom("").
     */
    final class Custom implements MultiAccountType {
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
         * Created once; getNullable returns this same object, whose getValue returns null.
         */
        private static final MultiAccountType.Custom nullable = new MultiAccountType.Custom(null);

        public final MultiAccountType.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
