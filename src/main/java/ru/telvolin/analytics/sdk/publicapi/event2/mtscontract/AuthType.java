/*
 * Reports authentication state as text, "1" for Auth and "0" for NotAuth; with no Custom class,
 * these are the only two values.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface AuthType {

    String getValue();

    final class Auth implements AuthType {
        private final String value = "1";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class NotAuth implements AuthType {
        private final String value = "0";

        @Override
        public String getValue() {
            return value;
        }
    }
}
