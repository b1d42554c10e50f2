/*
 * Identifies an installed package by name, readable version string and numeric version code.
 */
package app.models

data class InstalledApk(
    val packageName: String,
    val version: String,
    val versionCode: Long,
)
