/*
 * LoadItem with apps, optional display strings, a nullable parentId and nested subShowcases; also
 * java.io.Serializable.
 */
package app.models

import java.io.Serializable

data class AppsSuperShowcase(
    override val id: String,
    val name: String,
    val apps: List<App>,
    val buttonColor: String?,
    val image: String?,
    val parentId: String?,
    val icon: String?,
    val iconFullShape: String?,
    val description: String?,
    val subShowcases: List<LoadItem>
) : LoadItem(), Serializable
