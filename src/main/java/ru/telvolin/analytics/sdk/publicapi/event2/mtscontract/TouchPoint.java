/*
 * Four fixed kinds of touch point. Each is a final class whose constructor stores one constant
 * string that getValue returns: App gives "app", Web gives "web", WebView gives "webview" and Sdk
 * gives "sdk". Every instance of a given class reports the same string. None of the classes
 * overrides equals, so two instances compare equal only when they are the same object.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

public interface TouchPoint {

    String getValue();

    final class App implements TouchPoint {

        private final String value;

        public App() {
            value = "app";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Web implements TouchPoint {

        private final String value;

        public Web() {
            value = "web";
        }


        @Override
        public String getValue() {
            return value;
        }
    }

    final class WebView implements TouchPoint {

        private final String value;

        public WebView() {
            value = "webview";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Sdk implements TouchPoint {

        private final String value;

        public Sdk() {
            value = "sdk";
        }


        @Override
        public String getValue() {
            return value;
        }
    }
}
