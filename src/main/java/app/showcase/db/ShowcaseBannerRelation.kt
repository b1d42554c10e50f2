package app.showcase.db

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.model2.App
import app.model2.AppCompoundRelation

/**
 * The app is looked up by showcaseId through the showcase_banner_ref junction (joined on packageName)
 * and the AppEntity table, then loaded as a compound relation.
 */
data class ShowcaseBannerRelation(
    @Embedded override val entity: ShowcaseEntity,

    @Relation(
        parentColumn = "showcaseId",
        entityColumn = "showcaseId"
    )
    val bannerRef: ShowcaseBannerRefEntity,

    @Relation(
        parentColumn = "showcaseId",
        entityColumn = "packageName",
        entity = App::class,
        associateBy = Junction(ShowcaseBannerRefEntity::class, parentColumn = "showcaseId", entityColumn = "packageName")
    )
    val app: AppCompoundRelation

) : ShowcaseRelation
