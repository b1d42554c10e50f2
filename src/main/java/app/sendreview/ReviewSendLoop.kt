/*
 * Animates a ScrollState to its bottom with a spring, but only if the Boolean State is true when
 * called. Each call checks once and scrolls at most once.
 */
package app.sendreview

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Scrolls [scroll] to its end while [enabled] is true. */
class ReviewSendLoop(private val scroll: ScrollState, private val enabled: State<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled.value) {
            val end = scroll.maxValue
            // The delta is the remaining distance: at value 200 with maxValue 500, it scrolls by
            // 300.
            scroll.animateScrollBy((end - scroll.value).toFloat(), spring())
        }
    }
}
