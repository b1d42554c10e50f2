/*
 * Turns a batch of loaded showcase items into database relation objects and stores them all with
 * one insertShowcases call. Each item is matched by its runtime subtype. It is wrapped in a
 * ShowcaseEntity tagged with the matching ShowcaseType and paired with the child data that type
 * needs: app cards, compilations, or a ref entity keyed by the same showcase id. The whole list is
 * converted before anything is inserted. An unsupported item therefore throws
 * IllegalArgumentException and aborts the batch before insertShowcases runs.
 */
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
import app.models.BannerPlacement as ShowcaseType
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
import app.mappers.toApiModel
import app.draw.OmData
import app.store.data.insertShowcases

/**
 * The showcase id is copied into both the entity and its ref entity, which is what links the rows
 * by showcaseId. AppsSuper is the only branch that also fills image, buttonColor and parentId on
 * the entity. Apps and AppsSuper build AppCard the same way, taking size from latestApk.
 * Compilations stores bgType by its id rather than the object. Both app banner branches convert
 * the app with toApiModel and key the ref by the app's packageName, but only Banner keeps image
 * and background. An empty list still reaches insertShowcases, as an empty list.
 */
suspend fun List<LoadItem>.convertBatch(omData: OmData): Unit = map { item ->
    when(item) {
        is AppsShowcase -> ShowcaseAppsRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.Apps
            ),
            apps = item.apps.map { app ->
                AppCard(
                    packageName = app.packageName,
                    name = app.name,
                    summary = app.summary,
                    icon = app.icon,
                    size = app.latestApk.size,
                    averageRating = app.averageRating,
                    isPaid = app.isProductPaid,
                    isCheckedByStingray = app.isCheckedByStingray
                )
            }
        )
        is CompilationsShowcase -> ShowcaseCompilationsRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.Compilations
            ),
            compilations = item.compilations.map { compilation ->
                CompilationModel(
                    compilationId = compilation.id,
                    name = compilation.name,
                    appsCount = compilation.appCount,
                    color = compilation.color,
                    miniIcon = compilation.miniIcon,
                    fullIcon = compilation.fullIcon,
                    bgType = compilation.bgType.id,
                )
            }
        )
        is BannerShowcase -> ShowcaseBannerRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.Banner
            ),
            app = item.app.toApiModel(),
            bannerRef = ShowcaseBannerRefEntity(
                showcaseId = item.id,
                packageName = item.app.packageName,
                image = item.image,
                background = item.background
            )
        )
        is BannerScreenshotShowcase -> ShowcaseBannerScreenshotRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.BannerScreenshot
            ),
            app = item.app.toApiModel(),
            bannerRef = ShowcaseBannerScreenshotRefEntity(
                showcaseId = item.id,
                packageName = item.app.packageName
            )
        )
        is AppsSuperShowcase -> ShowcaseAppsSuperRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.AppsSuper,
                image = item.image,
                buttonColor = item.buttonColor,
                parentId = item.parentId

            ),
            apps = item.apps.map { app ->
                AppCard(
                    packageName = app.packageName,
                    name = app.name,
                    summary = app.summary,
                    icon = app.icon,
                    size = app.latestApk.size,
                    averageRating = app.averageRating,
                    isPaid = app.isProductPaid,
                    isCheckedByStingray = app.isCheckedByStingray
                )
            }
        )
        is BannerAdvertising -> ShowcaseBannerAdvertisingRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.BannerAdvertising),
            refEntity = ShowcaseBannerAdvertisingRefEntity(
                showcaseId = item.id,
                image = item.image,
                background = item.background,
                link = item.link
            ),
        )
        is MtsBannerAdvertising -> ShowcaseMtsAdvertisingBannerRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.MtsAdvertisingBanner),
            refEntity = ShowcaseMtsAdvertisingBannerRelationRefEntity(
                showcaseId = item.id,
                idMTS = item.idMTS
            )
        )
        is MtsBanner -> ShowcaseMtsBannerRelation(
            entity = ShowcaseEntity(
                showcaseId = item.id,
                name = item.name,
                type = ShowcaseType.MtsBanner),
            refEntity = ShowcaseMtsBannerRefEntity(
                showcaseId = item.id,
                idMTS = item.idMTS
            )
        )
        else -> throw IllegalArgumentException("No showcase table for ${item::class.simpleName}")
    }
}.let { relations ->
    omData.showcaseDao.insertShowcases(showcases = relations)
}
