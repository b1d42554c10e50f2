/*
 * One bank app row: its deeplink schema, install state and divider flag.
 */
package app.openbank

data class App(
    val title: String,
    val iconUrl: String?,
    val packageName: String,
    val isAccessible: Boolean,
    val schemaDeeplink: String,
    val showDivider: Boolean,
)
