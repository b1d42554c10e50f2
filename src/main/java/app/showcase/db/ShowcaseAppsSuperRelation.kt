package app.showcase.db

import app.model2.AppCard

/** A showcase of type AppsSuper with the cards of its apps (written as showcase_apps_super_cross_ref rows). */
data class ShowcaseAppsSuperRelation(
    override val entity: ShowcaseEntity,
    val apps: List<AppCard>,
) : ShowcaseRelation
