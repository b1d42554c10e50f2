/*
 * Links a showcase to an idMTS value; the pair is the key, and idMTS is indexed for reverse
 * lookups.
 */
package app.showcase.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "showcase_mts_adv_banner_cross_ref",
    primaryKeys = ["showcaseId", "idMTS"],
    indices = [Index("idMTS")]
)
data class ShowcaseMtsAdvertisingBannerRelationRefEntity(
    val showcaseId: String,
    val idMTS: String,
)
