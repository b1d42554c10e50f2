/*
 * Links a showcase to an app package for screenshot banners; the pair is the key, and each column
 * is indexed.
 */
package app.showcase.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "showcase_banner_screenshot_ref",
    primaryKeys = ["showcaseId", "packageName"],
    indices = [Index("packageName"), Index("showcaseId")]
)
data class ShowcaseBannerScreenshotRefEntity(
    val showcaseId: String,
    val packageName: String
)
