/*
 * Loads a showcase together with one row from showcase_mts_adv_banner_cross_ref whose showcaseId
 * matches, and exposes it through ShowcaseRelation.
 */
package app.showcase.db

import androidx.room.Embedded
import androidx.room.Relation

data class ShowcaseMtsAdvertisingBannerRelation(
    @Embedded override val entity: ShowcaseEntity,
    @Relation(
        parentColumn = "showcaseId",
        entityColumn = "showcaseId",
    )
    val refEntity: ShowcaseMtsAdvertisingBannerRelationRefEntity,
) : ShowcaseRelation
