/*
 * Another showcase-to-app link table, whose composite key allows each showcase and package pair
 * only once.
 */
package app.showcase.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "showcase_apps_super_cross_ref",
    primaryKeys = ["showcaseId", "packageName"],
    indices = [Index("packageName")]
)
data class ShowcaseAppsSuperCrossRefEntity(
    val showcaseId: String,
    val packageName: String,
)
