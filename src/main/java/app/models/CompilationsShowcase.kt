/*
 * Bundles a named list of compilations into one LoadItem, keyed by its id.
 */
package app.models

data class CompilationsShowcase(
    override val id: String,
    val name: String,
    val compilations: List<Compilation>
) : LoadItem()
