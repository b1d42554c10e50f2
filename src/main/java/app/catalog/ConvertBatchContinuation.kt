package app.catalog

import app.models.AppsShowcase
import app.models.AppsSuperShowcase
import app.models.BannerAdvertising
import app.models.BannerScreenshotShowcase
import app.models.BannerShowcase
import app.models.CompilationsShowcase
import app.models.LoadItem
import app.models.MtsBanner
import app.models.MtsBannerAdvertising
import app.models.ShowcaseType
import app.showcase.db.ShowcaseAppsRelation
import app.showcase.db.ShowcaseAppsSuperRelation
import app.showcase.db.ShowcaseBannerAdvertisingRefEntity
import app.showcase.db.ShowcaseBannerAdvertisingRelation
import app.showcase.db.ShowcaseBannerRefEntity
import app.showcase.db.ShowcaseBannerRelation
import app.showcase.db.ShowcaseBannerScreenshotRefEntity
import app.showcase.db.ShowcaseBannerScreenshotRelation
import app.showcase.db.ShowcaseCompilationsRelation
import app.showcase.db.ShowcaseEntity
import app.showcase.db.ShowcaseMtsAdvertisingBannerRelation
import app.showcase.db.ShowcaseMtsAdvertisingBannerRelationRefEntity
import app.showcase.db.ShowcaseMtsBannerRelation
import app.showcase.db.ShowcaseMtsBannerRefEntity
import app.model2.AppCard
import app.model2.Compilation as CompilationModel
import app.ui4.UiUtils
import k3.OmData

/**
 * Maps each LoadItem to its database relation by subtype and stores all of them in one
 * insertShowcases call.
 */
suspend fun List<LoadItem>.convertBatch(omData: OmData): Unit = map { item ->
    when(item) {
        is AppsShowcase -> ShowcaseAppsRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.Apps
            ),
            apps = item.apps.map { app ->
                AppCard(
                    packageName = app.packageName,
                    name = app.name,
                    summary = app.summary,
                    icon = app.icon,
                    size = app.size,
                    rating = app.rating,
                    isPaid = app.isPaid,
                    isCheckedByStingray = app.isCheckedByStingray
                )
            }
        )
        is CompilationsShowcase -> ShowcaseCompilationsRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.Compilations
            ),
            compilations = item.compilations.map { compilation ->
                CompilationModel(
                    id = compilation.id,
                    name = compilation.name,
                    appCount = compilation.appCount,
                    color = compilation.color,
                    miniIcon = compilation.miniIcon,
                    fullIcon = compilation.fullIcon,
                    bgType = compilation.bgType.value,
                )
            }
        )
        is BannerShowcase -> ShowcaseBannerRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.Banner
            ),
            app = UiUtils.toApiModel(item.app),
            banner = ShowcaseBannerRefEntity(
                showCaseId = item.id,
                appId = item.app.packageName,
                imageLink = item.image,
                backgroundLink = item.background
            )
        )
        is BannerScreenshotShowcase -> ShowcaseBannerScreenshotRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.BannerScreenshot
            ),
            app = UiUtils.toApiModel(item.app),
            banner = ShowcaseBannerScreenshotRefEntity(
                showCaseId = item.id,
                appId = item.app.packageName
            )
        )
        is AppsSuperShowcase -> ShowcaseAppsSuperRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.AppsSuper,
                image = item.image,
                buttonColor = item.buttonColor,
                parent = item.parentId

            ),
            apps = item.apps.map { app ->
                AppCard(
                    packageName = app.packageName,
                    name = app.name,
                    summary = app.summary,
                    icon = app.icon,
                    size = app.size,
                    rating = app.rating,
                    isPaid = app.isPaid,
                    isCheckedByStingray = app.isCheckedByStingray
                )
            }
        )
        is BannerAdvertising -> ShowcaseBannerAdvertisingRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.BannerAdvertising),
            banner = ShowcaseBannerAdvertisingRefEntity(
                showCaseId = item.id,
                imageLink = item.image,
                backgroundLink = item.background,
                link = item.link
            ),
        )
        is MtsBannerAdvertising -> ShowcaseMtsAdvertisingBannerRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.MtsAdvertisingBanner),
            banner = ShowcaseMtsAdvertisingBannerRelationRefEntity(
                showCaseId = item.id,
                advert = item.idMTS
            )
        )
        is MtsBanner -> ShowcaseMtsBannerRelation(
            entity = ShowcaseEntity(
                id = item.id,
                name = item.name,
                type = ShowcaseType.MtsBanner),
            banner = ShowcaseMtsBannerRefEntity(
                showCaseId = item.id,
                advert = item.idMTS
            )
        )

    }
}.let { relations ->
    omData.showcaseDao.insertShowcases(showcases = relations)
}
