/*
 * Assembles the catalog screen data. It starts the showcase-list and style requests concurrently
 * in the given scope and loads the app index meanwhile. From the index it derives one Compilation
 * per distinct category, styled from the fetched list, then resolves each showcase definition
 * against the loaded apps and compilations. Showcases of other kinds are dropped, and a
 * newest-apps showcase is put first when none already has that id.
 */
package catalog

import app.data.AppsShowcase2
import app.data.CompilationsShowcase2
import app.data.DataShowcase
import app.data.OtherShowcase
import app.data.ShowcaseListResponseLegacy
import app.models.App
import app.models.AppsShowcase
import app.models.CatalogSection
import app.models.Compilation
import app.models.CompilationsShowcase
import app.models.Layout2
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import request.CatalogResult

class CatalogBuilder(
    private val repository: CatalogRepository
) {

    suspend fun build(scope: CoroutineScope): CatalogResult {
        // Both requests are started before loadIndex, so these three network calls overlap, and
        // their results are only awaited once needed.
        val showcases = scope.async {
            val response = repository.client.get("${repository.constants.baseUrl()}categories_mini/showcases.json")

            response.body<ShowcaseListResponseLegacy>().showcases
        }

        val styles = scope.async {
            repository.fetchStyles()
        }

        val apps = repository.loadIndex().apps
        // Category names in first-seen order, each once; apps with categories [A, B] and [B, C]
        // give [A, B, C].
        val compilations = apps.asSequence()
            .flatMap { it.categories.asSequence() }
            .distinct()
            .toList()

        // Keyed by package name; toShowcase takes only the first app under each key.
        val appCatalog = apps.groupBy { it.packageName }

        val stylesList = styles.await()
        // count is the number of apps listing the category; a category with no matching style gets
        // the fixed color and layout type 3.
        val compilationTypes = compilations.map { name ->
            val style = stylesList.find { it.name == name }
            // For the preview, spaces become underscores and letters go lowercase, so "Photo
            // Editors" resolves under categories_full/photo_editors/.
            Compilation(
                value = name,
                name = name,
                count = apps.count { name in it.categories },
                color = style?.color ?: "#a3a3b5",
                icon = Layout2.findById(style?.type ?: 3),
                mini = "${repository.constants.baseUrl()}categories_mini/${name}.svg",
                preview = "${repository.constants.baseUrl()}categories_full/" + name
                    .replace(' ', '_')
                    .lowercase() + "/drawable-xxxhdpi/invalid_name.png"
            )
        }
        val compilationCatalog = compilationTypes.groupBy { it.name }

        // Collected into an ArrayList so the list stays mutable for the insertion below.
        val returnedShowcases = showcases.await()
            .mapNotNullTo(ArrayList<CatalogSection>()) { it.toShowcase(appCatalog, compilationCatalog) }

        val name = "Новинки"
        // Matched by getId(); when absent, a showcase holding the three apps with the greatest
        // added value is inserted at index 0.
        if (returnedShowcases.none { it.getId() == name }) {
            returnedShowcases.add(
                0,
                AppsShowcase(
                    value = name,
                    name = name,
                    apps = apps.asSequence()
                        .sortedByDescending { it.added }
                        .take(3)
                        .map { CatalogRepository.toStyleItem(it) }
                        .toList()
                )
            )
        }

        return CatalogResult(returnedShowcases, apps, compilationTypes)
    }
}

/**
 * Package names with no app in catalog and compilation names with no entry are skipped, not
 * reported; OtherShowcase yields null, which build discards through mapNotNullTo.
 */
fun DataShowcase.toShowcase(
    catalog: Map<String, List<App>>,
    compilations: Map<String, List<Compilation>>
): CatalogSection? = when (this) {
    is AppsShowcase2 -> AppsShowcase(
        value = name,
        name = name,
        apps = apps.mapNotNull { packageName ->
            catalog[packageName]?.firstOrNull()?.let { CatalogRepository.toStyleItem(it) }
        }
    )

    is CompilationsShowcase2 -> CompilationsShowcase(
        value = name,
        name = name,
        compilations = this.compilations.mapNotNull { compilations[it]?.firstOrNull() }
    )

    is OtherShowcase -> null
}
