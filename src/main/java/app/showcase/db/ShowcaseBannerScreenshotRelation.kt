package app.showcase.db

import androidx.room.Embedded
import androidx.room.Relation
import app.model2.AppCompoundRelation

/**
 * Сущность связки показа записи показа скриншотов и приложения
 */
data class ShowcaseBannerScreenshotRelation(
    @Embedded override val entity: ShowcaseEntity,

    @Relation(parentColumn = "showcaseId", entityColumn = "showcaseId")
    val bannerRef: ShowcaseBannerScreenshotRefEntity,

    @Relation(parentColumn = "packageName", entityColumn = "packageName")
    val app: AppCompoundRelation
) : ShowcaseRelation
