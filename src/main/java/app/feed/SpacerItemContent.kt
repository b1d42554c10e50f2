/*
 * Lazy-list item content that emits a fixed 12 dp vertical gap. As an object, it is one shared
 * stateless instance.
 */
package app.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemContent {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(12.dp))
    }
}
