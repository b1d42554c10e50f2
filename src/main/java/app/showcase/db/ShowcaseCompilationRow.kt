/*
 * Flattens each showcase of type 'compilations' with each of its linked compilations into one view
 * row.
 */
package app.showcase.db

import androidx.room.DatabaseView

/**
 * DISTINCT merges rows that match in every selected column, so duplicate joins give one row; the
 * inner joins drop showcases without refs and refs to missing compilations.
 */
@DatabaseView(
    """
        SELECT DISTINCT
            s.showcaseId,
            s.name AS showcaseName,
            c.compilationName,
            c.compilationId,
            c.appsCount,
            c.miniIcon,
            c.fullIcon,
            c.color,
            c.bgType
        FROM showcase AS s
        INNER JOIN showcase_compilation_cross_ref AS scc ON s.showcaseId = scc.showcaseId
        INNER JOIN compilation AS c ON c.compilationId = scc.compilationId
        WHERE s.type = 'compilations'
    """,
    viewName = "showcase_compilation_view"
)
data class ShowcaseCompilationRow(
    val showcaseId: String,
    val showcaseName: String,
    val compilationName: String,
    val compilationId: String,
    val appsCount: Int,
    val miniIcon: String,
    val fullIcon: String,
    val color: String,
    val bgType: Int,
)
