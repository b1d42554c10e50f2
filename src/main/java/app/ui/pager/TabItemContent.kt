/*
 * Supplies the content for each index of a lazy list over a fixed tabs list. Like
 * PagingItemContent, it folds the scope and index checks into the change bits and may end early
 * through composer.P(). Otherwise it binds each callback to tabs[index] in a closure kept in the
 * composer. It passes these, with the entry and an item modifier, to com.bumptech.glide.c_2.d,
 * then calls B.e_2.b. The entry has no null branch here, but icon may be null.
 */
package app.ui.pager

import app.models.v_2

class TabItemContent(
    val tabs: List<v_2>,
    val icon: ((v_2) -> Unit)?,
    val label: (v_2) -> Unit,
    val badge: (v_2) -> Unit,
    val selectedContent: (v_2) -> Unit,
    val unselectedContent: (v_2) -> Unit,
    val trailingContent: (v_2) -> Unit,
    val ripple: (v_2) -> Unit
) : Function4<C.c_2, Int, R.p_2, Int, Unit> {
    override fun invoke(
        itemScope: C.c_2,
        index: Int,
        composer: R.p_2,
        changed: Int
    ) {
        // Mask 6 covers the scope bits; 4 or 2 is added from composer.f(itemScope) only when
        // changed leaves them clear.
        val scopeDirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index bits are filled the same way: 32 or 16 from composer.d(index) when mask 0x30 is
        // clear.
        val dirty = if ((changed and 0x30) == 0) scopeDirty or (if (composer.d(index)) 32 else 16) else scopeDirty
        // Skip recomposition when nothing changed
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.P()
        } else {
            // index must lie within tabs, or this lookup throws IndexOutOfBoundsException.
            val tabItem = tabs[index]
            val modifier = e0.m_2.b
            val itemModifier = androidx.compose.foundation.lazy.a_2.a(itemScope, modifier)
            // The V(523416687) group opens whether or not icon is null; with a null icon it is
            // closed at once by the p(false) below and stores no closure.
            composer.V(523416687)
            val empty = R.l_2.a
            val iconCallback = icon
            val iconAction: (() -> Unit)?
            if (iconCallback == null) {
                iconAction = null
            } else {
                composer.V(523419800)
                // A new closure is stored via f0 when f(iconCallback) or h(tabItem) is true or K()
                // returns the R.l_2.a sentinel; otherwise the stored one is reused. The six blocks
                // below follow the same rule, and or rather than || keeps both checks running.
                val invalid = composer.f(iconCallback) or composer.h(tabItem)
                var remembered = composer.K()
                if (invalid || remembered === empty) {
                    remembered = { iconCallback(tabItem) }
                    composer.f0(remembered)
                }
                iconAction = remembered as () -> Unit
                // This p(false) closes the inner V(523419800); the one after the if closes the
                // outer group.
                composer.p(false)
            }
            composer.p(false)
            composer.V(523408782)
            val labelCallback = label
            val labelInvalid = composer.f(labelCallback) or composer.h(tabItem)
            var labelRemembered = composer.K()
            if (labelInvalid || labelRemembered === empty) {
                labelRemembered = { labelCallback(tabItem) }
                composer.f0(labelRemembered)
            }
            val labelAction = labelRemembered as () -> Unit
            composer.p(false)
            composer.V(523410675)
            val badgeCallback = badge
            val badgeInvalid = composer.f(badgeCallback) or composer.h(tabItem)
            var badgeRemembered = composer.K()
            if (badgeInvalid || badgeRemembered === empty) {
                badgeRemembered = { badgeCallback(tabItem) }
                composer.f0(badgeRemembered)
            }
            val badgeAction = badgeRemembered as () -> Unit
            composer.p(false)
            composer.V(523412690)
            val selectedCallback = selectedContent
            val selectedInvalid = composer.f(selectedCallback) or composer.h(tabItem)
            var selectedRemembered = composer.K()
            if (selectedInvalid || selectedRemembered === empty) {
                selectedRemembered = { selectedCallback(tabItem) }
                composer.f0(selectedRemembered)
            }
            val selectedAction = selectedRemembered as () -> Unit
            composer.p(false)
            composer.V(523414641)
            val unselectedCallback = unselectedContent
            val unselectedInvalid = composer.f(unselectedCallback) or composer.h(tabItem)
            var unselectedRemembered = composer.K()
            if (unselectedInvalid || unselectedRemembered === empty) {
                unselectedRemembered = { unselectedCallback(tabItem) }
                composer.f0(unselectedRemembered)
            }
            val unselectedAction = unselectedRemembered as () -> Unit
            composer.p(false)
            composer.V(523424498)
            val trailingCallback = trailingContent
            val trailingInvalid = composer.f(trailingCallback) or composer.h(tabItem)
            var trailingRemembered = composer.K()
            if (trailingInvalid || trailingRemembered === empty) {
                trailingRemembered = { trailingCallback(tabItem) }
                composer.f0(trailingRemembered)
            }
            val trailingAction = trailingRemembered as () -> Unit
            composer.p(false)
            composer.V(523422452)
            val rippleCallback = ripple
            val rippleInvalid = composer.f(rippleCallback) or composer.h(tabItem)
            var rippleRemembered = composer.K()
            if (rippleInvalid || rippleRemembered === empty) {
                rippleRemembered = { rippleCallback(tabItem) }
                composer.f0(rippleRemembered)
            }
            val rippleAction = rippleRemembered as () -> Unit
            composer.p(false)
            // The argument order differs from the field order: the icon closure goes in the eighth
            // slot and the ripple closure last, with 0 as the final argument where
            // PagingItemContent passes 128.
            com.bumptech.glide.c_2.d(
                itemModifier,
                tabItem,
                labelAction,
                badgeAction,
                selectedAction,
                unselectedAction,
                trailingAction,
                iconAction,
                rippleAction,
                composer,
                0,
                0
            )
            // No p(false) follows here because no V group is still open at this point.
            B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 20))
        }
    }
}
