/*
 * Links a showcase to a compilation, with the pair as the key.
 */
package app.showcase.db

import androidx.room.Entity
import androidx.room.Index

/**
 * The non-unique index speeds lookups by compilationId alone.
 */
@Entity(
    tableName = "showcase_compilation_cross_ref",
    primaryKeys = ["showcaseId", "compilationId"],
    indices = [Index("compilationId", name = "compilation_ref_idx", unique = false)]
)
data class ShowcaseCompilationCrossRefEntity(
    val showcaseId: String,
    val compilationId: String
)
