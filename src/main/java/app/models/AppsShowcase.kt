/*
 * LoadItem with id, name and apps; copyWithApps swaps only the apps.
 */
package app.models

data class AppsShowcase(
    override val id: String,
    val name: String,
    val apps: List<App>
) : LoadItem() {
    fun copyWithApps(apps: ArrayList<App>): AppsShowcase {
        return AppsShowcase(id, name, apps)
    }
}
