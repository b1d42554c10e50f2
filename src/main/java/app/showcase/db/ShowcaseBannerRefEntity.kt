/*
 * Ties a showcase to an app package with an image and background; all four columns form the key,
 * and both ids are indexed.
 */
package app.showcase.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "showcase_banner_ref",
    primaryKeys = ["showcaseId", "packageName", "image", "background"],
    indices = [Index("packageName"), Index("showcaseId")]
)
data class ShowcaseBannerRefEntity(
    val showcaseId: String,
    val packageName: String,
    val image: String,
    val background: String,
)
