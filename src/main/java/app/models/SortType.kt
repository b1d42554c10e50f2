package app.models

import kotlinx.serialization.Serializable

/** The order asked of the app search (`/app/findApps`), sent as the request body. */
@Serializable
data class SortType(val name: String)
