/*
 * Links a showcase to an app by package name, each pair stored at most once.
 */
package app.showcase.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "showcase_apps_cross_ref",
    primaryKeys = ["showcaseId", "packageName"],
    indices = [Index("packageName")]
)
data class ShowcaseAppsCrossRefEntity(
    val showcaseId: String,
    val packageName: String
)
