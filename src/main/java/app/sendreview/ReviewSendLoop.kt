package app.sendreview

import R.Z_2
import kotlinx.coroutines.CoroutineScope
import v.V_2
import w.B0_2

/** Scrolls [scroll] to its end while [enabled] is true. */
class ReviewSendLoop(private val scroll: B0_2, private val enabled: Z_2<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled.value) {
            // The scroll distance is the end position minus the current position; with end 500 and
            // current 120, it scrolls by 380.
            val end = scroll.d.j()
            io.ktor.utils.io.internal.o_2.c(scroll, end - scroll.a.j(), V_2(null, 7))
        }
    }
}
