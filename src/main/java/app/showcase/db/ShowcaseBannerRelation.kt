package app.showcase.db

import androidx.room.Embedded
import androidx.room.Relation
import app.model2.App
import app.model2.AppCompoundRelation

/**
 * The app is looked up by packageName from the embedded showcase columns and the AppEntity table,
 * then loaded as a compound relation.
 */
data class ShowcaseBannerRelation(
    @Embedded override val entity: ShowcaseEntity,

    @Relation(
        parentColumn = "showcaseId",
        entityColumn = "showcaseId"
    )
    val bannerRef: ShowcaseBannerRefEntity,

    @Relation(
        parentColumn = "packageName",
        entityColumn = "packageName",
        entity = App::class
    )
    val app: AppCompoundRelation

) : ShowcaseRelation
