/*
 * Returns a reducer that copies the showcase's name and mapped apps into the state; any kind other
 * than 0 is treated as a refresh.
 */
package app.showcase

import app.models.AppsShowcase
import catalog.CatalogRepository

/** The reducer that shows [showcase]'s name and apps; [kind] 0 ends the first load, 1 a refresh. */
fun applyShowcase(showcase: AppsShowcase, kind: Int): (Any) -> Any = { state ->
    val apps = showcase.apps.map(CatalogRepository::toStyleItem)
    (state as AppsShowcaseState).copy(showcaseName = showcase.name, apps = apps).let {
        if (kind == 0) it.copy(isLoading = false) else it.copy(isRefreshing = false)
    }
}
