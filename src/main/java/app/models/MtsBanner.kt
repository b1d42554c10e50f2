/*
 * A LoadItem banner with its id, name, idMTS and an order that defaults to 0.
 */
package app.models

data class MtsBanner(
    override val id: String,
    val name: String,
    val idMTS: String,
    val order: Int = 0
) : LoadItem()
