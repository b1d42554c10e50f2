package mapping

import app.data.CompilationResponse
import app.models.Compilation
import app.models.LayoutCompanion

/** A compilation of the list as the app shows it: icons under [mediaUrl], bgType read as a layout id (Wide when absent). */
fun toCompilation(response: CompilationResponse, mediaUrl: String) = Compilation(
    id = response.id.orEmpty(),
    name = response.name.orEmpty(),
    appCount = response.appsCount,
    color = response.color.orEmpty(),
    miniIcon = mediaUrl + response.miniIcon.orEmpty(),
    fullIcon = mediaUrl + response.fullIcon.orEmpty(),
    bgType = LayoutCompanion.findById(response.bgType?.toIntOrNull() ?: 3),
)
