/*
 * Provides a scrim color and mapper, and a composable that finds the window hosting the current
 * view and keeps a ViewWindowHolder for it across recompositions.
 */
package ui.platform

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import d1.o_2
import d1.q
import l0.L_2

object PlatformWindowUtils {
    val scrimColor = L_2.b(0f, 0f, 0f, 0.3f, m0.d_2.c)
    val scrimMapper = ScrimColorMapper.instance

    @Composable
    fun rememberPlatformWindow(): ViewWindowHolder {
        val view: View = AndroidCompositionLocals_androidKt.f.current
        val hostView = view.parent
        // Prefer the window of a hosting dialog, otherwise walk up to the Activity
        val window = (hostView as? q)
            ?.let { (it as o_2).j }
            ?: view.context.let { context ->
                var ctx = context
                // Unwraps ContextWrapper layers until an Activity is found; if none is found,
                // window stays null.
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) {
                        return@let ctx.window
                    }
                    ctx = ctx.baseContext
                }
                null
            }

        // The holder is keyed on view and window, so a new one is built only when either of them
        // changes.
        return remember(view, window) {
            ViewWindowHolder(view, window)
        }
    }
}
