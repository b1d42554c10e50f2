/*
 * LoadItem pairing one App with an AppWithStatus that may be null.
 */
package app.models



data class BannerScreenshotShowcase(
    override val id: String,
    val name: String,
    val app: App,
    val appWithStatus: AppWithStatus?
) : LoadItem()
