package app.showcase.db

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.model2.App
import app.model2.AppCompoundRelation

/**
 * Сущность связки показа записи показа скриншотов и приложения
 */
data class ShowcaseBannerScreenshotRelation(
    @Embedded override val entity: ShowcaseEntity,

    @Relation(parentColumn = "showcaseId", entityColumn = "showcaseId")
    val bannerRef: ShowcaseBannerScreenshotRefEntity,

    @Relation(parentColumn = "showcaseId", entityColumn = "packageName", entity = App::class, associateBy = Junction(ShowcaseBannerScreenshotRefEntity::class, parentColumn = "showcaseId", entityColumn = "packageName"))
    val app: AppCompoundRelation
) : ShowcaseRelation
