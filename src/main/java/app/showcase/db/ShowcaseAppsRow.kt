/*
 * Flattens each showcase of type 'apps' with each of its linked apps into one view row.
 */
package app.showcase.db

import androidx.room.DatabaseView

/**
 * The inner joins drop showcases without cross-ref rows and refs that have no matching apps row,
 * so a showcase linked to three apps gives three rows.
 */
@DatabaseView(
    """
        SELECT 
            s.showcaseId,
            s.name AS showcaseName,
            s.buttonColor AS showcaseButtonColor,
            s.image AS showcaseImage,
            s.parentId AS showcaseParentId,
            a.packageName,
            a.name,
            a.summary,
            a.icon,
            a.size,
            a.averageRating,
            a.isPaid,
            a.isCheckedByStingray
        FROM showcase AS s
        INNER JOIN showcase_apps_cross_ref AS sar ON s.showcaseId = sar.showcaseId
        INNER JOIN apps AS a ON a.packageName = sar.packageName
        WHERE s.type = 'apps'
    """,
    viewName = "showcase_apps_view"
)
/**
 * Property names must match the view's column aliases, such as showcaseName for s.name.
 */
data class ShowcaseAppsRow(
    val showcaseId: String,
    val showcaseName: String,
    val showcaseButtonColor: String?,
    val showcaseImage: String?,
    val showcaseParentId: String?,
    val packageName: String,
    val name: String,
    val summary: String,
    val icon: String,
    val size: Long,
    val averageRating: Float,
    val isPaid: Boolean,
    val isCheckedByStingray: Boolean
)
