/*
 * Holds advertising banners for a showcase; all four columns form the key, so one showcase may
 * have several distinct banners.
 */
package app.showcase.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "showcase_banner_advertising_ref",
    primaryKeys = ["showcaseId", "image", "background", "link"],
    indices = [Index("showcaseId")]
)
data class ShowcaseBannerAdvertisingRefEntity(
    val showcaseId: String,
    val image: String,
    val background: String,
    val link: String
)
