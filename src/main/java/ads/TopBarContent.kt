/*
 * Builds Compose content for a horizontal bar: an icon button driven by content, an optional title
 * and, only when navIconRes is set, a menu button with a menu built by N.m0_2.c. invoke receives a
 * scope, the composer and the change flags, and it derives dirty flags from the scope before
 * deciding whether to build. One Boolean state object is kept across passes and handed to the menu
 * button's action, the dismiss action and the menu items. The value of that state decides whether
 * the menu shows as expanded.
 */
package ads

import N.U0_2
import N.u3
import N.v3_2
import N.w3_2

class TopBarContent(
    @JvmField val content: qc.a_2,
    @JvmField val title: String?,
    @JvmField val navIconRes: Int?,
    @JvmField val enabled: Boolean,
    @JvmField val onAction: qc.a_2,
    @JvmField val actions: qc.f_2,
) : qc.f_2 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as B.h0_2
        val composer = o1 as R.p_2
        val changed = (o2 as Number).toInt()
        // When the bits masked by 6 are empty, 4 is added if composer.f(scope) reports a change
        // and 2 if not. For example, changed 16 with no change gives dirty 18, and 18 and 0x13 =
        // 18 is the only result that permits skipping.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        // Nothing changed since the last composition, so this pass is skipped.
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.P()
        } else {
            val modifier = e0.m_2.b
            val horizontalPadding = 16f
            // 16f and 0f are passed as padding values, with 2 as the last argument; the same
            // modifier is rebuilt later for the menu button.
            val navigationModifier =
                androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 0.0f, 2)
            val navigationIcon = TopBarLambdas.navigationIcon
            // content fills the same first slot that the menu button below fills with its click
            // action, next to the fixed TopBarLambdas.navigationIcon.
            U0_2.a(content, navigationModifier, false, null, navigationIcon, composer, 24624, 12)
            composer.V(4818990)
            val title = this.title
            // A null title leaves out both the 16f gap and the text.
            if (title != null) {
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.k(modifier, horizontalPadding))
                val titleStyle = (composer.k(w3_2.b) as v3_2).d
                u3.b(
                    title, null, 0L, 0L, null, R0.y_2.i, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composer, 196608, 3120, 55262
                )
            }
            // The menu state is fetched before the navIconRes check, so it is kept even while no
            // menu button is shown. A new R.d_2.N holder starting at false is made only when the
            // empty marker comes back.
            var rememberedMenuState = A2.v_2.r(composer, false, 4829563)
            val empty = R.l_2.a
            if (rememberedMenuState === empty) {
                rememberedMenuState = R.d_2.N(false, R.T_2.g)
                composer.f0(rememberedMenuState)
            }
            val menuExpanded = rememberedMenuState as R.Z_2
            composer.p(false)
            val navIconRes = this.navIconRes
            if (navIconRes != null) {
                val iconValue: Int = navIconRes
                B.e_2.b(composer, A2.v_2.H(scope, modifier, 1.0f))
                val boxPolicy = B.q.e(e0.b_2.b, false)
                val compositeKeyHash = composer.P
                val locals = composer.m()
                val materialized = e0.a_2.d(composer, modifier)
                val constructor = D0.i_2.b
                // Emits the box node, then applies its measure policy, locals, key hash and modifier.
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, boxPolicy, D0.i_2.f)
                R.d_2.U(composer, locals, D0.i_2.e)
                val setKeyHash = D0.i_2.i
                if (composer.O || composer.K() != compositeKeyHash) {
                    k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                R.d_2.U(composer, materialized, D0.i_2.c)
                val actionModifier =
                    androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 0.0f, 2)
                composer.V(401241865)
                val enabled = this.enabled
                val enabledChanged = composer.g(enabled)
                val onAction = this.onAction
                // The click action is rebuilt when enabled or onAction changes. menuExpanded needs
                // no check because the stored state object stays the same once created.
                val invalid = enabledChanged or composer.f(onAction)
                var rememberedClick = composer.K()
                if (invalid || rememberedClick === empty) {
                    rememberedClick = MenuToggleAction(enabled, menuExpanded, onAction)
                    composer.f0(rememberedClick)
                }
                val onClick = rememberedClick as qc.a_2
                composer.p(false)
                U0_2.a(
                    onClick, actionModifier, false, null,
                    Z.b_2.e(-1879595561, composer, MenuIconContent(iconValue)), composer, 24624, 12
                )
                val menuModifier = androidx.compose.foundation.a_2.b(
                    modifier,
                    (composer.k(N.Y_2.a) as N.W_2).i(),
                    l0.L_2.a
                )
                val expanded = menuExpanded.value as Boolean
                val menuOffset = Sf.e_2.f(12f, 0f)
                val popupProperties = d1.w_2(false, 15)
                composer.V(401264502)
                var rememberedDismiss = composer.K()
                // Only the empty marker triggers creation, since this action depends only on
                // menuExpanded, which does not change once stored.
                if (rememberedDismiss === empty) {
                    rememberedDismiss = MutableStateAction(menuExpanded, 3)
                    composer.f0(rememberedDismiss)
                }
                val onDismissRequest = rememberedDismiss as qc.a_2
                composer.p(false)
                // expanded is the Boolean read from menuExpanded. The menu items receive actions
                // and that same state, together with 1.
                N.m0_2.c(
                    expanded, onDismissRequest, menuModifier, menuOffset, null, popupProperties,
                    Z.b_2.e(1447006112, composer, MenuItemsContent(1, actions, menuExpanded)), composer,
                    1772592, 16
                )
                composer.p(true)
            }
        }
        return collections.A_2.a
    }
}
