package ru.telvolin.analytics.sdk2.publicapi;

import java.util.List;

import util.ListUtils;

/**
 * Набор констант (ключей), по которым идёт маппинг событий, собранных по контракту.
 */
@SuppressWarnings({"PublicField", "unused"})
public final class MtsDimensions {

    // The only instance. All keys are static constants, so this object exists solely to reach
    // getKeysInLowercase, which is an instance method. Static fields initialise in textual order,
    // so INSTANCE is built while keysInLowercase is still null.
    public static final MtsDimensions INSTANCE = new MtsDimensions();

    /**
     * Unix-время в миллисекундах, когда событие произошло на устройстве.
     */
    public static final String TIME_STAMP = "TimeStamp";

    //region Global
    /**
     * Агрегированный идентификатор клиента в МА целиком. DEPRECATED
     */
    public static final String MCLIENT_ID = "mclientID";
    /**
     * Идентификатор клиента в МА целиком.
     */
    public static final String CLIENT_ID = "ClientID";
    /**
     * Идентификатор экрана
     */
    public static final String SCREEN_NAME = "ScreenName";
    /**
     * Идентификатор события
     */
    public static final String EVENT_NAME = "EventName";
    //endregion

    //region Переменные настроек для модуля Google Analytics
    /**
     * Категория события
     */
    public static final String EVENT_CATEGORY = "EventCategory";
    /**
     * Ярлык события
     */
    public static final String EVENT_LABEL = "EventLabel";
    /**
     * Тип контента. Для использование в событиях Enhanced Ecommerce "View Content page".
     */
    public static final String EVENT_CONTENT = "EventContent";
    /**
     * Контекст события
     */
    public static final String EVENT_CONTEXT = "EventContext";
    /**
     * Значение события
     */
    public static final String EVENT_VALUE = "EventValue";
    /**
     * Тип взаимодействия. Для тах - action view, select, input и т.д.
     */
    public static final String INTERACTION_TYPE = "InteractionType";
    /**
     * Часть контракта для мобилки - задумана для удобства, фактически дублирование EventCategory
     */
    public static final String EVENT_ACTION = "EventAction";
    /**
     * Точка касания
     */
    public static final String TOUCH_POINT = "TouchPoint";
    /**
     * Позиция кнопки. Для использования в приложениях, когда нужно отредактировать различное поведение приложения,
     * которое было заявлено в дизайне. Допустимые значения: footer, header, body
     */
    public static final String BUTTON_LOCATION = "ButtonLocation";
    /**
     * Используется для ручных тестов. Актуально для приложений, где нет авторизации (О1, лежит как
     * DeviceID в Core). Содержит в себе идентификатор рекламы (AAID).
     */
    public static final String A_ID = "AdvertID";
    /**
     * Используется для ручных тестов. Актуально для приложений, где нет авторизации (О1, лежит как
     * DeviceID в Core). Содержит в себе идентификатор устройства (ANDROID_ID, OPEN_UDID)
     */
    public static final String D_ID = "DeviceID";
    /**
     * Используется для ручных тестов. Актуально для приложений, где нет авторизации (О1, лежит как
     * DeviceID в Core). Содержит в себе идентификатор сеанса (SessionID)
     */
    public static final String SESSION_ID = "SessionID";
    /**
     * Уникальный идентификатор хита. Будет использоваться для дедупликации. GUID.random()
     */
    public static final String HIT_ID = "HitID";
    /**
     * Пользователь авторизован
     */
    public static final String USER_AUTH = "UserAuth";
    /**
     * Используется для ручных тестов. Актуально для приложений, где нет авторизации.
     * Содержит в себе имя проекта/атрибута.
     */
    public static final String PROJECT_NAME = "ProjectName";
    /**
     * Имя фильтра/атрибута
     */
    public static final String FILTER_NAME = "FilterName";
    /**
     * Категория продукта/атрибута
     */
    public static final String PRODUCT_CAT = "ProductCategory";
    /**
     * Имя продукта/атрибута
     */
    public static final String PRODUCT_NAME = "ProductName";
    /**
     * ID продукта/атрибута
     */
    public static final String PRODUCT_ID = "ProductId";
    /**
     * Имя воронки
     */
    public static final String FUNNEL_NAME = "funnelName";
    /**
     * Шаг воронки
     */
    public static final String FUNNEL_STEP = "funnelStep";
    /**
     * Id формы
     */
    public static final String FORM_ID = "FormID";
    /**
     * Id успешно заполненной формы FormId
     */
    public static final String FORM_ORDER_ID = "FormOrderId";
    /**
     * Позиция элемента
     */
    public static final String EVENT_POSITION = "EventPosition";
    /**
     * Имя баннера
     */
    public static final String BANNER_NAME = "BannerName";
    /**
     * Id баннера
     */
    public static final String BANNER_ID = "BannerId";
    /**
     * Имя А/В теста. Содержит текущий тест вида <имя>|<версия>
     */
    public static final String AB_NAME = "abName";
    /**
     * Вариант А/В теста
     */
    public static final String AB_VARIANT = "abVariant";
    /**
     * Указание региона клиента
     */
    public static final String REGION = "Region";
    /**
     * Этикетка товара. Допустимые значения: InDevice,Preorder, Availableon.
     */
    public static final String EVENT_PRODUCT_AVAILABLE = "EventProductAvailability";
    /**
     * Условия акции, доп. параметр к Идентификатору акции promotion_id.
     * Напр.:"2+1", "от 6 месяцев", "за 1 рубль", "за 1 ТБ", "за 555 рублей/ГБ"
     */
    public static final String EVENT_PRODUCT_DELIVERY_TERMS = "EventProductDeliveryTerms";
    /**
     * Заявленные рекламные ярлыки. Значения: e-Store, Fan, Hot, Drop, Sale, Hit, New,
     * Exclusive_BO, Online, Отсрочка_платежа и т.п.
     */
    public static final String EVENT_PRODUCT_PROMO_LABEL = "EventProductPromoLabel";
    /**
     * Payment tab value
     */
    public static final String PAYMENT_TYPE = "PaymentType";
    /**
     * Тип доставки.
     */
    public static final String DELIVERY_TYPE = "DeliveryType";
    /**
     * Используется для расчёта маркетинговых воронок. Авторизован ли авторизации mtsID.
     * Допустимые значения: authorized, guest
     */
    public static final String MTS_ID_AUTH_STATE = "MtsIDAuthState";
    /**
     * Используется для расчёта маркетинговых воронок. ID пользователя из mtsID.
     */
    public static final String GR_ID = "GRID";
    /**
     * Используется для расчёта маркетинговых воронок. ClientID, проинициализированный модулем MA.
     */
    public static final String GR_CLIENT_ID = "GRClientID";
    /**
     * Массив User IDs, разделённый вертикальной чертой |.
     * BPI|LPI|EIR|LPX|CKN. Все User ID, зашитые в SIM плашке телефона.
     */
    public static final String USER_ID = "UserID";
    /**
     * ID провайдера. Например, AppsFlyer, Adjust, Yandex, Adwords, MyTarget, Facebook.
     */
    public static final String APPS_FLYER_ID = "AppsFlyerID";
    /**
     * Мультиаккаунт-привязанность : O, M, MM, BASE BLM, CORP BLM, MP.
     */
    public static final String M_ACCOUNT_TYPE = "MultiAccountType";
    /**
     * Привязанность аккаунта или номенклатурная категория: Retail - розничные клиенты, SME - МСБ,
     * Media - медиа, onlain - онлайн-клиент, ServicePack - сервис-пак.
     */
    public static final String ACCOUNT_TYPE = "AccountType";
    /**
     * Тариф клиента.
     */
    public static final String CURRENT_TARIFF = "CurrentTariff";
    /**
     * Тип профиля.
     */
    public static final String PROFILE_TYPE = "ProfileType";
    /**
     * Тема приложения. Примеры значений: Light,Dark.
     */
    public static final String APP_THEME = "AppTheme";
    /**
     * Параметр для Экомодулей. Пример значения:Premium
     */
    public static final String ECO = "Eco";

    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD1 = "CD1";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD2 = "CD2";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD3 = "CD3";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD4 = "CD4";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD5 = "CD5";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD6 = "CD6";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD7 = "CD7";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD8 = "CD8";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD9 = "CD9";
    /**
     * Произвольный параметр. Не используется в тэгах Аналитики. Использовать только для тестов и отладки.
     */
    public static final String CD10 = "CD10";
    //endregion

    private static final List<String> keysInLowercase = ListUtils.listOf(new String[]{"timestamp",
            "mclientid",
            "clientid",
            "screenname",
            "eventname",
            "eventcategory",
            "eventlabel",
            "eventcontent",
            "eventcontext",
            "eventvalue",
            "interactiontype",
            "eventaction",
            "touchpoint",
            "buttonlocation",
            "appsflyerid",
            "userid",
            "mtsidauthstate",
            "grclientid",
            "grid",
            "advertid",
            "deviceid",
            "sessionid",
            "hitid",
            "userauth",
            "projectname",
            "filtername",
            "productcategory",
            "productname",
            "productid",
            "funnelname",
            "funnelstep",
            "formid",
            "formorderid",
            "eventposition",
            "bannername",
            "bannerid",
            "multiaccounttype",
            "accounttype",
            "currenttariff",
            "profiletype",
            "region",
            "abname",
            "abvariant",
            "eventproductpromolabel",
            "eventproductavailability",
            "eventproductdeliveryterms",
            "paymenttype",
            "deliverytype",
            "apptheme",
            "eco"});


    // Private, so INSTANCE stays the only object of this class. It must not read keysInLowercase:
    // during INSTANCE's construction that field has not been assigned yet and would be null.
    private MtsDimensions() {

    }

    // Returns the lowercase form of every contract key above except CD1 to CD10, which are for
    // tests and debugging only. A caller can use it to recognise a key regardless of case. For
    // example, "TimeStamp", "MtsIDAuthState" and "GRClientID" appear as "timestamp",
    // "mtsidauthstate" and "grclientid". The entries are the constants' string values, not their
    // Java field names. A_ID is present as "advertid", not "a_id", and EVENT_PRODUCT_AVAILABLE as
    // "eventproductavailability". There are 50 entries, one for each non-CD constant, in an order
    // that differs from the declarations, so do not rely on position. Nothing derives this list
    // from the constants. When a key is added or its value changes, its lowercase string must be
    // added or changed in keysInLowercase by hand. Otherwise that key is simply absent from the
    // list.
    public final List<String> getKeysInLowercase() {
        // Hands out the same list object on every call rather than building a new one.
        return keysInLowercase;
    }
}
