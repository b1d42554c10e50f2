package ru.telvolin.analytics.sdk.logger;

/**
 * Контейнер кастомных тегов, помогающих определять конкретный модуль, написавший лог.
 * <p>
 * Если в списке нет подходящего тега, рекомендуется использовать {@link #MTS_ANALYTICS}
 */
public final class Tags {

    /**
     * The constructor is private, so INSTANCE is the only object. The tags themselves are static
     * string constants.
     */
    private Tags() {
        // do nothing
    }

    /**
     * Singleton экземпляр.
     */
    public static final Tags INSTANCE = new Tags();

    /**
     * This is the default tag, to be used when no tag below matches the module that is logging.
     * The tag values equal their constant names.
     */
    public static final String MTS_ANALYTICS = "MTS_ANALYTICS";
    public static final String CRASHES = "CRASHES";
    public static final String LIFECYCLE = "LIFECYCLE";
    public static final String EMITTER = "EMITTER";
    public static final String TRACKER = "TRACKER";
    public static final String STARTUP = "STARTUP";
    public static final String AUTO_DATA = "AUTO_DATA";
    public static final String EVENTS_CACHE = "EVENTS_CACHE";
    public static final String ERRORS_CACHE = "ERRORS_CACHE";
    public static final String LOCATION = "LOCATION";
    public static final String NETWORK = "NETWORK";
    public static final String SESSION = "SESSION";
    public static final String PREFS = "PREFS";
    public static final String FILES = "FILES";
}
