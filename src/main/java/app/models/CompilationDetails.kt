/*
 * Holds a compilation's display fields together with a paged flow of its apps, collected lazily.
 */
package app.models

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

data class CompilationDetails(
    val name: String,
    val color: String,
    val appCount: Int,
    val bgType: Layout,
    val fullIcon: String,
    val apps: Flow<PagingData<App>>
)
