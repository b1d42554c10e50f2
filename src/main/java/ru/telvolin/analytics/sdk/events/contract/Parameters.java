package ru.telvolin.analytics.sdk.events.contract;

/**
 * Константы, определяющие названия параметров событий и настройки SDK по умолчанию.
 */
public final class Parameters {

    /**
     * Singleton экземпляр Parameters.
     */
    public static final Parameters INSTANCE = new Parameters();

    /**
     * The constructor is private, so INSTANCE is the only object of this class. Every member is a
     * static constant, so callers read them through the class name, and the instance carries no
     * state. The duplicate text "install" is used both as EVENT_NAME_INSTALL and as
     * EVENT_TYPE_INSTALL, so a value alone does not tell which of the two constants produced it.
     * Timeout values such as DEFAULT_ACTIVE_TIMEOUT (1800) lie inside their own MIN and MAX bounds
     * (900 to 86400), and DEFAULT_EVENTS_CACHE_LIMIT (6000) lies inside 3000 to 20000. Changing a
     * default outside its bounds would break that relation. DEFAULT_SEND_RETRY_TIMEOUT_MAX is
     * 7200, which is 240 times the base retry value of 30. CONNECTION_TYPE_UNKNOWN is an empty
     * string, so callers cannot tell an unknown connection from an unset text by value.
     */
    private Parameters() {/*do nothing*/}

    /**
     * Наименование события логирования фингерпринта.
     */
    public static final String EVENT_NAME_LOG_FINGERPRINT = "log_fp";

    /**
     * Наименование события логирования кросс-авторизации.
     */
    public static final String EVENT_NAME_LOG_CROSS_AUTH = "cross_auth";

    /**
     * Наименование события кросс-платформенного логирования.
     */
    public static final String EVENT_NAME_LOG_CROSS_PLATFORM = "cross_platform";

    /**
     * Наименование события просмотра экрана.
     */
    public static final String EVENT_NAME_SCREEN = "scrn";

    /**
     * Наименование события установки.
     */
    public static final String EVENT_NAME_INSTALL = "install";

    /**
     * Наименование события ошибки.
     */
    public static final String EVENT_NAME_ERROR = "error_tracking";

    /**
     * Ключ имени класса, в котором произошла ошибка.
     */
    public static final String APP_ERROR_CLASS_NAME = "className";

    /**
     * Ключ имени исключения.
     */
    public static final String APP_ERROR_EXCEPTION_NAME = "exceptionName";

    /**
     * Ключ признака фатальной ошибки.
     */
    public static final String APP_ERROR_FATAL = "isFatal";

    /**
     * Ключ языка программирования, на котором произошла ошибка.
     */
    public static final String APP_ERROR_LANG = "programmingLanguage";

    /**
     * Ключ номера строки, в которой произошла ошибка.
     */
    public static final String APP_ERROR_LINE = "lineNumber";

    /**
     * Ключ сообщения ошибки.
     */
    public static final String APP_ERROR_MESSAGE = "message";

    /**
     * Ключ стактрейса ошибки.
     */
    public static final String APP_ERROR_STACK = "stackTrace";

    /**
     * Ключ идентификатора потока, в котором произошла ошибка.
     */
    public static final String APP_ERROR_THREAD_ID = "threadId";

    /**
     * Ключ имени потока, в котором произошла ошибка.
     */
    public static final String APP_ERROR_THREAD_NAME = "threadName";

    /**
     * Константа типа события "лог".
     */
    public static final String EVENT_TYPE_LOG = "log";

    /**
     * Константа типа события "просмотр экрана".
     */
    public static final String EVENT_TYPE_SCREEN = "screenview";

    /**
     * Константа типа события "ошибка".
     */
    public static final String EVENT_TYPE_FATAL_ERROR = "error";

    /**
     * Констаната типа события "кастомная ошибка".
     */
    public static final String EVENT_TYPE_CUSTOM_ERROR = "custom_error";

    /**
     * Константа типа события "внутренняя ошибка SDK".
     */
    public static final String EVENT_TYPE_INTERNAL_SDK_ERROR = "sdk_error";

    /**
     * Константа типа события "Установка"
     */
    public static final String EVENT_TYPE_INSTALL = "install";

    /**
     * Константа типа события по умолчанию
     */
    public static final String EVENT_TYPE_DEFAULT = "event";

    /**
     * Константа типа события "Неподдерживаемое"
     */
    public static final String EVENT_TYPE_UNSUPPORTED = "unsupported_event_type";


    /**
     * Ключ версии установки.
     */
    public static final String INSTALL_VERSION = "install_version";
    /**
     * Ключ времени начала установки приложения, unix-timestamp в секундах.
     */
    public static final String INSTALL_BEGIN_TS = "install_begin_timestamp_seconds";
    /**
     * Ключ серверного времени начала установки приложения, unix-timestamp в секундах.
     */
    public static final String INSTALL_BEGIN_SERVER_TS = "install_begin_timestamp_server_seconds";

    /**
     * Ключ реферального параметра установки.
     */
    public static final String INSTALL_REFERRER = "install_referrer";

    /**
     * Ключ времени перехода по реферальной ссылке, unix-timestamp в секундах.
     */
    public static final String INSTALL_REF_CLICK_TS = "referrer_click_timestamp_seconds";
    /**
     * Ключ серверного времени перехода по реферальной ссылке, unix-timestamp в секундах.
     */
    public static final String INSTALL_REF_CLICK_SERVER_TS = "referrer_click_timestamp_server_seconds";

    /**
     * Ключ идентификатора flowId.
     */
    public static final String FLOW_ID = "flowId";

    /**
     * Ключ настройки включения сбора ошибок приложения.
     */
    public static final String CRASH_REPORTING_ENABLED = "crashReportingEnabled";

    /**
     * Ключ настройки включения сбора информации о сетевом трафике.
     */
    public static final String NETWORK_TRAFFIC_ENABLED = "networkTrafficEnabled";

    /**
     * Ключ лимита хранения событий.
     */
    public static final String EVENT_STORAGE_LIMIT = "eventStorageLimit";

    /**
     * Ключ таймаута активности сессии.
     * <p>
     * значение по умолчанию - {@link #DEFAULT_ACTIVE_TIMEOUT}
     */
    public static final String ACTIVE_TIMEOUT = "activeTimeout";

    /**
     * Ключ таймаута бекграунда сессии.
     * <p>
     * значение по умолчанию - {@link #DEFAULT_BACKGROUND_TIMEOUT}
     */
    public static final String BACKGROUND_TIMEOUT = "backgroundTimeout";

    /**
     * Таймаут ожидания получения данных
     */
    public static final long DEFAULT_READ_TIMEOUT = 20;

    /**
     * Таймаут ожидания подключения
     */
    public static final long DEFAULT_CONNECT_TIMEOUT = 20;

    /**
     * Таймаут между запросами на повторную отправку
     */
    public static final long DEFAULT_SEND_RETRY_TIMEOUT = 30;

    /**
     * Максимальное значение таймаута между запросами на повторную отправку
     */
    public static final long DEFAULT_SEND_RETRY_TIMEOUT_MAX = 7200;

    /**
     * Количество запросов по умолчанию
     */
    public static final int DEFAULT_COUNT_REQUEST = 10;

    /**
     * Таймаут бекграунда по умолчанию
     */
    public static final int DEFAULT_BACKGROUND_TIMEOUT = 1800;

    /**
     * Таймаут бекграунда минимальное значение для настройки из конфигурационного файла
     */
    public static final int DEFAULT_BACKGROUND_TIMEOUT_MIN = 900;

    /**
     * Таймаут бекграунда максимальное значение для настройки из конфигурационного файла
     */
    public static final int DEFAULT_BACKGROUND_TIMEOUT_MAX = 86400;

    /**
     * Таймаут активности по умолчанию
     */
    public static final int DEFAULT_ACTIVE_TIMEOUT = 1800;

    /**
     * Таймаут активности минимальное значение для настройки из конфигурационного файла
     */
    public static final int DEFAULT_ACTIVE_TIMEOUT_MIN = 900;

    /**
     * Таймаут активности максимальное значение для настройки из конфигурационного файла
     */
    public static final int DEFAULT_ACTIVE_TIMEOUT_MAX = 86400;

    /**
     * Время жизни сессии по умолчанию
     */
    public static final int DEFAULT_SESSION_LIFE_TIME = 86400;

    /**
     * Количество событий для принудительной отправки
     */
    public static final int DEFAULT_FORCE_BATCH_SIZE_EVENTS_LIMIT = 500;

    /**
     * Максимальное значение для настройки из конфигурационного файла количества событий для кеширования
     */
    public static final int DEFAULT_EVENTS_CACHE_LIMIT_MAX = 20000;

    /**
     * Лимит хранения сообщений в клиентском хранилище
     */
    public static final int DEFAULT_EVENTS_CACHE_LIMIT = 6000;

    /**
     * Минимальное значение для настройки из конфигурационного файла количества событий для кеширования
     */
    public static final int DEFAULT_EVENTS_CACHE_LIMIT_MIN = 3000;

    /**
     * Лимит хранения для стактрейса ошибки
     */
    public static final int DEFAULT_STACKTRACE_LENGTH = 5000;


    /**
     * Лимит хранения ошибок в кеше
     */
    public static final int DEFAULT_ERRORS_CACHE_LIMIT = 500;

    /**
     * Минимальное количество ошибок в кеше
     */
    public static final int DEFAULT_MIN_ERRORS_IN_CACHE = 1;

    /**
     * Ключ бренда устройства
     */
    public static final String BRAND = "brand";

    /**
     * Ключ фингерпринта приложения
     */
    public static final String FINGERPRINT_APP_SEP = "fingerprint_app_sep";

    /**
     * Ключ состояния авторизации
     */
    public static final String AUTH_STATE = "ma_auth_state";

    /**
     * Ключ хранения версии сборки устройства
     */
    public static final String DEVICE_FIRMWARE = "device_firmware";

    /**
     * Ключ внешних зависимостей
     */
    public static final String EXTERNAL_DEPENDENCIES = "external_dependencies";

    /**
     * Ключ имени пакета клиента
     */
    public static final String MA_CLIENT_PACKAGE_NAME = "ma_client_package_name";

    /**
     * Ключ идентификатора запуска
     */
    public static final String MA_LAUNCH_ID = "ma_launch_id";

    /**
     * Ключ хранения состояния конфигурационного файла настроек
     */
    public static final String MA_CONFIG_STATE = "ma_config_state";

    /**
     * Ключ сессии во встроенном браузере
     */
    public static final String SESSION_IN_APP_BROWSER_MA = "_ma";

    /**
     * Константа URL куки синхронизации
     */
    public static final String COOKIE_MATCHING_URL = "https://cm.metrics.example/cm/tech";

    /**
     * Ключ хранения требуемого количества событий
     * в локальном кеше для их дальнейшей отправки на сервер Аналитики
     */
    public static final String MA_MC_CACHE_LIMIT = "ma_mc_cache_limit";

    /**
     * Ключ хранения лимита количества событий
     * в локальном кеше для их дальней отправки на сервер Аналитики
     */
    public static final String MA_MAX_MC = "ma_max_mc";

    /**
     * Ключ идентификатора mfid
     */
    public static final String MA_MFID = "ma_mfid";

    /**
     * Ключ удалённых событий
     */
    public static final String MA_DELETED_EVENTS = "ma_deleted_events";

    /**
     * Адрес API Аналитики для отправки событий в формате protobuf
     */
    public static final String PROTO_URL_COLLECTOR = "https://api.metrics.example/metric-api/api/message/protobuf/mobile/v1";

    // ---------------------------------------------------------------------------------------------------------------
    // Типы соединения
    // ---------------------------------------------------------------------------------------------------------------

    /**
     * Тип соединения не определён
     */
    public static final String CONNECTION_TYPE_UNKNOWN = "";

    /**
     * Тип соединения 2G
     */
    public static final String CONNECTION_TYPE_2G = "2G";

    /**
     * Tipo 3G connection. Like the other generation values, it is an uppercase label stored as a
     * plain string, so comparisons against it must be exact and case sensitive.
     */
    public static final String CONNECTION_TYPE_3G = "3G";

    /**
     * Type 4G connection. It is compared as a plain string with the same exact matching as the
     * other connection types in this group.
     */
    public static final String CONNECTION_TYPE_4G = "4G";

    /**
     * Type 5G connection. It is kept as a separate label from CONNECTION_TYPE_CELL, so code that
     * groups cellular types has to list each generation itself.
     */
    public static final String CONNECTION_TYPE_5G = "5G";

    /**
     * Соединение установлено по сотовой сети связи
     */
    public static final String CONNECTION_TYPE_CELL = "CELL";

    /**
     * Тип соединения ETHERNET
     */
    public static final String CONNECTION_TYPE_ETHERNET = "ETHERNET";

    /**
     * Тип соединения WIFI
     */
    public static final String CONNECTION_TYPE_WIFI = "WIFI";

    // ---------------------------------------------------------------------------------------------------------------
    // Параметры установки из сервисов GMS, HMS
    // ---------------------------------------------------------------------------------------------------------------

    /**
     * Ключ HMS GRC Country Code.
     */
    public static final String INSTALL_HMS_GRC_CC = "hms_grc_country_code";

    /**
     * Ключ Google Play Instant.
     */
    public static final String INSTALL_GP_INSTANT = "google_play_instant";
}
