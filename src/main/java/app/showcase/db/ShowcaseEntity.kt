/*
 * Defines the showcase table, keyed by showcaseId; the views pick rows by the type column.
 */
package app.showcase.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.models.BannerPlacement

@Entity(
    tableName = "showcase",
    indices = [Index("showcaseId")]
)
/**
 * The image, buttonColor and parentId values default to null when omitted.
 */
data class ShowcaseEntity(
    @PrimaryKey val showcaseId: String,

    val name: String,

    @ColumnInfo(name = "type")
    val type: BannerPlacement,

    val image: String? = null,

    val buttonColor: String? = null,

    val parentId: String? = null
)
