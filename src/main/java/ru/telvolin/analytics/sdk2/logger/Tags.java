/*
 * String constants used as logging tags, each value starting with "MA_". Because each is a static
 * final String set from a literal, it is a compile-time constant that Java copies into the code
 * that uses it. Changing a value therefore needs those callers to be recompiled as well.
 */
package ru.telvolin.analytics.sdk2.logger;

/**
 * This class describes all tags during logging.
 */
public final class Tags {
  public static final String AUTO_DATA = "MA_AUTO_DATA";
  public static final String STARTUP = "MA_STARTUP";
  public static final String LIFECYCLE = "MA_LIFECYCLE";
  public static final String IDENTITY = "MA_IDENTITY";
  public static final String NETWORK = "MA_NETWORK";
  public static final String INSTALL = "MA_INSTALL";
  public static final String CONFIG = "MA_CONFIG";
  public static final String LOCATION = "MA_LOCATION";
  public static final String EMITTER = "MA_EMITTER";
  /**
   * Here the value, MA_IPC, is shorter than the constant name, so search logs by the value and not
   * the name.
   */
  public static final String TRACKER_IPC = "MA_IPC";
  public static final String ERRORS_CACHE = "MA_ERRORS_CACHE";
  public static final String EVENTS_CACHE = "MA_EVENTS_CACHE";
  public static final String PERFORMANCE = "MA_PERFORMANCE";
  public static final String FILES = "MA_FILES";
  public static final String CRASHES = "MA_CRASHES";
  public static final String ANR_WATCH_DOG = "MA_ANR_WATCHDOG";
  public static final String LINK_MANAGER = "MA_LINK_MANAGER";
  public static final String SESSION = "MA_SESSION";
  /**
   * The value is MA_SETTING in the singular, unlike the plural constant name.
   */
  public static final String SETTINGS = "MA_SETTING";
  public static final String COOKIE = "MA_COOKIE";
  public static final String TRACKER = "MA_TRACKER";
  public static final String MTS_ANALYTICS = "MA_ANALYTICS";
  /**
   * Created eagerly when the class loads. Since the constructor is private, no other instance can
   * be made through normal Java code.
   */
  public static final Tags INSTANCE = new Tags();

  private Tags() {}
}
