package ru.telvolin.analytics.sdk.logger;


/**
 * Предопределенные уровни логирования.
 * <p>
 * Доступные в порядке увеличения уровня важности:
 * <p>
 * 1. {@link VERBOSE}
 * 2. {@link DEBUG}
 * 3. {@link WARNING}
 * 4. {@link ERROR}
 * 5. {@link OFF}
 */
public interface LogLevel {

    /**
     * Получить число соответствующее текущему уровню логирования.
     *
     * @return уровень логирования
     */
    int getLevel();

    /**
     * Уровень логирования "Все сообщения".
     */
    final class VERBOSE implements LogLevel {

        /**
         * This is the single shared instance. The constructor is private, so levels can be
         * compared by reference as well as by number.
         */
        public static final VERBOSE INSTANCE = new VERBOSE();
        /**
         * Verbose is the lowest number (0), so a threshold check of the form "level >= threshold"
         * lets every message through.
         */
        private static final int level = 0;

        @Override
        public int getLevel() {
            return level;
        }

        /**
         * This constructor is private so that INSTANCE remains the only VERBOSE object.
         */
        private VERBOSE() {
            // forbids outside instantiating
        }
    }

    /**
     * Уровень логирования "Отладка".
     */
    final class DEBUG implements LogLevel {

        public static final DEBUG INSTANCE = new DEBUG();
        /**
         * The number 1 sits between VERBOSE (0) and WARNING (2). The order of the numbers is what
         * the documented importance order relies on.
         */
        private static final int level = 1;

        @Override
        public int getLevel() {
            return level;
        }

        private DEBUG() {
            // forbids outside instantiating
        }
    }

    /**
     * Уровень логирования "Предупреждения".
     */
    final class WARNING implements LogLevel {

        public static final WARNING INSTANCE = new WARNING();
        /**
         * The number 2 places warnings above debug and below errors.
         */
        private static final int level = 2;

        @Override
        public int getLevel() {
            return level;
        }

        private WARNING() {
            // forbids outside instantiating
        }
    }

    /**
     * Уровень логирования "Ошибки".
     */
    final class ERROR implements LogLevel {

        public static final ERROR INSTANCE = new ERROR();
        /**
         * The number 3 is the highest level that still lets messages through.
         */
        private static final int level = 3;

        @Override
        public int getLevel() {
            return level;
        }

        private ERROR() {
            // forbids outside instantiating
        }
    }

    /**
     * Уровень логирования "выключено".
     */
    final class OFF implements LogLevel {

        public static final OFF INSTANCE = new OFF();
        /**
         * OFF has the largest number, 4, so any threshold check made against it suppresses all of
         * the levels listed above.
         */
        private static final int level = 4;

        @Override
        public int getLevel() {
            return level;
        }

        private OFF() {
            // forbids outside instantiating
        }
    }
}
