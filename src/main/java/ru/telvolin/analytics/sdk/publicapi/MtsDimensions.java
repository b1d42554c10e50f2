/*
 * Holds analytics dimension names as public String constants, so callers share one key instead of
 * retyping the literal. There is no behaviour: every member is a constant, plus one INSTANCE and a
 * private constructor. Each constant is a compile-time constant, so Java copies its value into any
 * class that reads it. Changing a value here therefore only takes effect in callers once they are
 * recompiled. An identical class of the same name in the event.mtscontract package holds the same
 * values, and an edit to one leaves the two out of step.
 */
package ru.telvolin.analytics.sdk.publicapi;

public final class MtsDimensions {

    /**
     * The only instance that can exist, since the constructor is private. It carries no state, and
     * reading a constant through it yields the same value as reading it through the class.
     */
    public static final MtsDimensions INSTANCE = new MtsDimensions();

    /**
     * Values are exact, case-sensitive text and their casing is not uniform. "UserID" and "FormID"
     * end in upper-case ID, while "BannerId", "FormOrderId" and "ProductId" do not, so copy a
     * value exactly as written rather than normalising it.
     */
    public static final String USER_ID = "UserID";
    public static final String SESSION_ID = "SessionID";
    public static final String D_ID = "DeviceID";
    public static final String A_ID = "AdvertID";
    /**
     * CD1 through CD10 are ten numbered keys whose values equal their constant names.
     */
    public static final String CD1 = "CD1";
    public static final String CD2 = "CD2";
    public static final String CD3 = "CD3";
    public static final String CD4 = "CD4";
    public static final String CD5 = "CD5";
    public static final String CD6 = "CD6";
    public static final String CD7 = "CD7";
    public static final String CD8 = "CD8";
    public static final String CD9 = "CD9";
    public static final String CD10 = "CD10";
    public static final String SCREEN_NAME = "ScreenName";
    public static final String BANNER_NAME = "BannerName";
    public static final String BANNER_ID = "BannerId";
    public static final String TOUCH_POINT = "TouchPoint";
    public static final String EVENT_NAME = "EventName";
    public static final String EVENT_ACTION = "EventAction";
    public static final String EVENT_CATEGORY = "EventCategory";
    public static final String EVENT_LABEL = "EventLabel";
    public static final String EVENT_VALUE = "EventValue";
    public static final String EVENT_CONTEXT = "EventContext";
    public static final String EVENT_POSITION = "EventPosition";
    public static final String EVENT_CONTENT = "EventContent";
    /**
     * The constant name and value differ here: EVENT_PRODUCT_AVAILABLE holds
     * "EventProductAvailability".
     */
    public static final String EVENT_PRODUCT_AVAILABLE = "EventProductAvailability";
    public static final String EVENT_PRODUCT_PROMO_LABEL = "EventProductPromoLabel";
    public static final String EVENT_PRODUCT_DELIVERY_TERMS = "EventProductDeliveryTerms";
    public static final String ECO = "Eco";
    public static final String INTERACTION_TYPE = "InteractionType";
    public static final String FORM_ID = "FormID";
    public static final String FORM_ORDER_ID = "FormOrderId";
    public static final String FILTER_NAME = "FilterName";
    public static final String CLIENT_ID = "ClientID";
    public static final String GR_CLIENT_ID = "GRClientID";
    public static final String GR_ID = "GRID";
    public static final String PROJECT_NAME = "ProjectName";
    /**
     * Starts lower-case, so "mclientID" is a separate key from CLIENT_ID's "ClientID".
     */
    public static final String MCLIENT_ID = "mclientID";
    public static final String USER_AUTH = "UserAuth";
    public static final String PROFILE_TYPE = "ProfileType";
    /**
     * These keys, and the ab, funnel and vault keys below, begin with a lower-case letter, unlike
     * most keys above.
     */
    public static final String DIMENSION_46 = "dimension46";
    public static final String DIMENSION_48 = "dimension48";
    public static final String PRODUCT_NAME = "ProductName";
    public static final String PRODUCT_ID = "ProductId";
    public static final String PRODUCT_CAT = "ProductCategory";
    public static final String ACCOUNT_TYPE = "AccountType";
    public static final String CURRENT_TARIFF = "CurrentTariff";
    public static final String REGION = "Region";
    public static final String DELIVERY_TYPE = "DeliveryType";
    public static final String TIME_STAMP = "TimeStamp";
    public static final String PAYMENT_TYPE = "PaymentType";
    public static final String AB_NAME = "abName";
    public static final String AB_VARIANT = "abVariant";
    public static final String FUNNEL_NAME = "funnelName";
    public static final String FUNNEL_STEP = "funnelStep";
    public static final String VAULT_101 = "vault101";
    public static final String VAULT_111 = "vault111";
    public static final String VAULT_13 = "vault13";
    public static final String DIMENSION_51 = "dimension51";
    /**
     * The constant name is shortened, but the value is the full text "MultiAccountType".
     */
    public static final String M_ACCOUNT_TYPE = "MultiAccountType";
    public static final String APP_THEME = "AppTheme";
    public static final String APPS_FLYER_ID = "AppsFlyerID";
    public static final String HIT_ID = "HitID";
    public static final String BUTTON_LOCATION = "ButtonLocation";


    /**
     * Once this private constructor is declared, Java generates no public default one, so INSTANCE
     * above is the only object.
     */
    private MtsDimensions() {}
}
