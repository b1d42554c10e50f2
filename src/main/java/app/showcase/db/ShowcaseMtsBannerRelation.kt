package app.showcase.db

/** A showcase of type MtsBanner with the MTS banner it shows. */
data class ShowcaseMtsBannerRelation(
    override val entity: ShowcaseEntity,
    val refEntity: ShowcaseMtsBannerRefEntity?,
) : ShowcaseRelation
