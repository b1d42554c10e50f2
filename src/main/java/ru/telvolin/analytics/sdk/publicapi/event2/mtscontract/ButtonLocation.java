package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract;

/**
 * Describes where a button sits as a value object whose getValue returns the text to report.
 * Fourteen final classes each return a fixed lower-case string, and Custom carries any string,
 * including null. Companion holds shared empty and null Custom instances, exposed through the
 * COMPANION field.
 */
public interface ButtonLocation {

    /**
     * Equality of two locations must be judged on this result. No class here overrides equals, so
     * new Up().equals(new Up()) is false, although both return "up".
     */
    String getValue();

    final class Up implements ButtonLocation {
        private final String value = "up";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Mid implements ButtonLocation {
        private final String value = "mid";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Down implements ButtonLocation {
        private final String value = "down";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Header implements ButtonLocation {
        private final String value = "header";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Footer implements ButtonLocation {
        private final String value = "footer";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Popup implements ButtonLocation {
        private final String value = "popup";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Screen implements ButtonLocation {
        private final String value = "screen";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Sidebar implements ButtonLocation {
        private final String value = "sidebar";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Curtain implements ButtonLocation {
        private final String value = "curtain";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Left implements ButtonLocation {
        private final String value = "left";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class Right implements ButtonLocation {
        private final String value = "right";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class TabBar implements ButtonLocation {
        /**
         * Multi-word locations join their words with an underscore: TabBar reports "tab_bar",
         * PlusMenu "plus_menu" and TopBar "top_bar".
         */
        private final String value = "tab_bar";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class PlusMenu implements ButtonLocation {
        private final String value = "plus_menu";

        @Override
        public String getValue() {
            return value;
        }
    }
    final class TopBar implements ButtonLocation {
        private final String value = "top_bar";

        @Override
        public String getValue() {
            return value;
        }
    }
    /**
     * Performs no check on its argument, so getValue returns exactly what was passed, whether
     * empty, null or text matching a fixed class such as "up".
     */
    final class Custom implements ButtonLocation {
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
         * Static, so it is created once when Companion is initialised; getEmpty returns this same
         * object each time, with value "".
         */
        private static final ButtonLocation.Custom empty = new ButtonLocation.Custom("");

        public final ButtonLocation.Custom getEmpty() {
            return empty;
        }

        /**
         * Shared Custom holding null; getValue on it returns null rather than throwing, so code
         * reading the value must handle null.
         */
        private static final ButtonLocation.Custom nullable = new ButtonLocation.Custom(null);

        public final ButtonLocation.Custom getNullable() {
            return nullable;
        }

        private Companion() {}
    }
}
