/*
 * Rebuilds showcase items from stored ShowcaseEntity rows by sending each entity's type to the
 * matching OmData loader. Entities whose loader returns null are dropped by mapNotNull.
 */
package app.catalog

import app.models.BannerPlacement as ShowcaseType
import app.showcase.db.ShowcaseEntity
import app.draw.OmData

suspend fun List<ShowcaseEntity>.convertItems(omData : OmData) = mapNotNull { entity ->
    when(entity.type) {
        // Only the list-type loaders (Apps, AppsSuper, Compilations) take 10000 as a second
        // argument.
        ShowcaseType.Apps -> omData.loadAppsShowcase(entity, 10000)
        ShowcaseType.AppsSuper -> omData.loadAppsSuperShowcase(entity, 10000)
        ShowcaseType.Banner -> omData.loadBannerShowcase(entity)
        ShowcaseType.BannerScreenshot -> omData.loadBannerScreenshotShowcase(entity)
        ShowcaseType.Compilations -> omData.loadCompilationsShowcase(entity, 10000)
        ShowcaseType.BannerAdvertising -> omData.loadBannerAdvertisingShowcase(entity)
        ShowcaseType.MtsAdvertisingBanner  -> omData.loadMtsAdvertisingBannerShowcase(entity)
        ShowcaseType.MtsBanner  -> omData.loadMtsBannerShowcase(entity)
    }
}
