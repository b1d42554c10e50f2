package app.showcase.db

import app.model2.AppCard

/** A showcase of type Apps with the cards of its apps (written as showcase_apps_cross_ref rows). */
data class ShowcaseAppsRelation(
    override val entity: ShowcaseEntity,
    val apps: List<AppCard>,
) : ShowcaseRelation
