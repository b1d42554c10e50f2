package ru.melrivio;

public final class BuildConfig {
    public static final boolean DEBUG;
    public static final String BUILD_TYPE = "debug";
    public static final String API_BASE_URL = "https://exchange.ads.example/sdk/";
    public static final String LIBRARY_PACKAGE_NAME = "ru.melrivio";
    public static final String MTSA_FLOW_ID = "<MTSA_FLOW_ID>";
    public static final String VERSION_NAME = "3.1.0";

    static {
        DEBUG = true;
    }
}
