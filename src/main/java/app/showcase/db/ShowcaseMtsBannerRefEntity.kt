package app.showcase.db

/** Row of showcase_mts_banner_ref: the MTS banner [idMTS] shown by showcase [showcaseId]. */
data class ShowcaseMtsBannerRefEntity(
    val showcaseId: String,
    val idMTS: String,
)
