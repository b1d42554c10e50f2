/*
 * Passes PlatformWindowUtils.scrimColor and the incoming color value to L_2.n and wraps the
 * result. PlatformWindowUtils uses one shared instance.
 */
package ui.platform

import l0.L_2
import l0.t_2

class ScrimColorMapper : Function1<t_2, t_2> {
    override fun invoke(currentColor: t_2): t_2 {
        val colorValue = currentColor.a

        val displayColorWithScrim = L_2.n(
            PlatformWindowUtils.scrimColor,
            colorValue
        )
        return t_2(displayColorWithScrim)
    }

    companion object {
        val instance = ScrimColorMapper()
    }
}
