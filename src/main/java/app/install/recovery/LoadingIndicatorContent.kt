/*
 * Composable slot content that ignores its scope and state arguments and either skips or emits the
 * loading indicator.
 */
package app.install.recovery

import N.P1_2
import R.p_2
import R2.g_2
import R2.z_2
import androidx.compose.foundation.layout.c_2
import app.filter.b_2
import kotlin.jvm.functions.Function4

object LoadingIndicatorContent : Function4<z_2, g_2, p_2, Int, Unit> {

    override fun invoke(
        scope: z_2,
        state: g_2,
        composer: p_2,
        changed: Int
    ) {
        // Skips the progress indicator when nothing changed since the last composition
        if ((changed and 0x81) == 128 && composer.B()) {
            // Needs bit 0x80 set and bit 0x01 clear in changed: 0x80 passes, 0x81 does not.
            composer.P()
        } else {
            P1_2.b(0.0f, 0, 6, 30, 0L, 0L, composer, c_2.m(c_2.c, b_2.f, 2))
        }
    }

}
