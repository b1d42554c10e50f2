package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

/**
 * Classifies an event's interaction kind through four fixed classes. There is no Custom and no
 * Companion, so getValue can only return one of these four strings.
 */
public interface InteractionType {

    String getValue();

    final class NonInteractions implements InteractionType {
        /**
         * Note the plural and underscore: "non_interactions", not "non_interaction".
         */
        private final String value = "non_interactions";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Interactions implements InteractionType {
        private final String value = "interactions";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Conversions implements InteractionType {
        private final String value = "conversions";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Callbacks implements InteractionType {
        private final String value = "callbacks";

        @Override
        public String getValue() {
            return value;
        }
    }
}
