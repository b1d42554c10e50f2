/*
 * Enumerates eight banner and block placements; ordinals follow the declared order.
 */
package app.models;

public enum BannerPlacement {
    Apps,
    AppsSuper,
    Compilations,
    Banner,
    BannerScreenshot,
    BannerAdvertising,
    MtsBanner,
    MtsAdvertisingBanner
}
