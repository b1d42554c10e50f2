/*
 * Loads a showcase together with one advertising banner row whose showcaseId matches, and exposes
 * it through ShowcaseRelation.
 */
package app.showcase.db

import androidx.room.Embedded
import androidx.room.Relation

data class ShowcaseBannerAdvertisingRelation(
    @Embedded override val entity: ShowcaseEntity,

    @Relation(
        parentColumn = "showcaseId",
        entityColumn = "showcaseId"
    )
    val refEntity: ShowcaseBannerAdvertisingRefEntity
) : ShowcaseRelation
