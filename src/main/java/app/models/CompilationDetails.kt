package app.models

import app.flow2.AppList

/**
 * appCount is stored separately from apps; nothing here keeps them consistent.
 */
data class CompilationDetails(
    val name: String,
    val color: String,
    val appCount: Int,
    val bgType: AdResult,
    val fullIcon: String,
    val apps: AppList
)
