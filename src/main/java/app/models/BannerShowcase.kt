/*
 * LoadItem joining one App with image, background and a nullable AppWithStatus.
 */
package app.models



data class BannerShowcase(
    override val id: String,
    val name: String,
    val app: App,
    val image: String,
    val background: String,
    val appWithStatus: AppWithStatus?
) : LoadItem()
