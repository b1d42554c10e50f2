/*
 * Supplies the content for each index of a lazy list backed by lazyItems; invoke receives an item
 * scope, an index, a composer and change bits. It first folds the scope and index checks into the
 * change bits and may end early through composer.P(). Otherwise it reads the entry at index. A
 * null entry builds the placeholder layout. A non-null entry has all six callbacks bound to it and
 * passed, with the entry, to com.bumptech.glide.c_2.d. Both branches then call B.e_2.b, and each
 * composer.V group opened in a branch is closed by composer.p(false) before that branch returns.
 */
package app.ui.pager

import B.e0_2
import app.models.v_2

class PagingItemContent(
    val lazyItems: androidx.paging.compose.d_2<v_2>,
    val header: (v_2) -> Unit,
    val tabItem: (v_2) -> Unit,
    val emptyContent: (v_2) -> Unit,
    val loadingContent: (v_2) -> Unit,
    val errorContent: (v_2) -> Unit,
    val appendContent: (v_2) -> Unit
) : Function4<C.c_2, Int, R.p_2, Int, Unit> {
    override fun invoke(
        itemScope: C.c_2,
        index: Int,
        composer: R.p_2,
        changed: Int
    ) {
        // Scope bits: when bits 1 and 2 of changed (mask 6) are both clear, 4 or 2 is ORed in
        // depending on composer.f(itemScope); otherwise changed is kept as given.
        val scopeDirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index bits are filled the same way under mask 0x30, adding 32 or 16 depending on
        // composer.d(index).
        val dirty = if ((changed and 0x30) == 0) scopeDirty or (if (composer.d(index)) 32 else 16) else scopeDirty
        // Skip recomposition when nothing changed
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.P()
        } else {
            // lazyItems.b(index) can yield null, and that case takes the placeholder branch
            // instead of binding any callbacks.
            val tab = lazyItems.b(index)
            val modifier = e0.m_2.b
            if (tab == null) {
                // Placeholder: a column holding a single spacer
                composer.V(-952686899)
                val placeholderModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a, 30)
                val measurePolicy = e0_2.a(B.l_2.a, e0.b_2.k, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = e0.a_2.d(composer, placeholderModifier)
                val constructor = D0.i_2.b
                composer.Z()
                // composer.O chooses between passing constructor to composer.l and calling
                // composer.i0; the three R.d_2.U calls below run in either case.
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, measurePolicy, D0.i_2.f)
                R.d_2.U(composer, localMap, D0.i_2.e)
                val setCompositeKeyHash = D0.i_2.i
                // The key-hash setter runs when composer.O is set or K() no longer matches the
                // hash read into compositeKeyHash at the start of this branch.
                if (composer.O || composer.K() != compositeKeyHash) {
                    k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d_2.U(composer, materializedModifier, D0.i_2.c)
                // p(true) closes the node opened above; B.e_2.b is then called outside it, and
                // p(false) ends the V(-952686899) group.
                composer.p(true)
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 20))
                composer.p(false)
            } else {
                composer.V(-952419896)
                // itemModifier comes from the item scope and goes only to the c_2.d call; the
                // closing B.e_2.b call uses the plain modifier.
                val itemModifier = androidx.compose.foundation.lazy.a_2.a(itemScope, modifier)
                composer.V(523470735)
                val headerCallback = header
                // Each callback is bound to tab in a closure kept in the composer: a new closure
                // is built and stored via f0 when f(callback) or h(tab) is true or K() returns the
                // R.l_2.a sentinel, otherwise the closure from K() is reused. Using or rather than
                // || runs both checks every time. The five blocks below repeat this, each in its
                // own V group.
                val headerInvalid = composer.f(headerCallback) or composer.h(tab)
                var headerRemembered = composer.K()
                val empty = R.l_2.a
                if (headerInvalid || headerRemembered === empty) {
                    headerRemembered = { headerCallback(tab) }
                    composer.f0(headerRemembered)
                }
                val headerAction = headerRemembered as () -> Unit
                composer.p(false)
                composer.V(523472788)
                val tabItemCallback = tabItem
                val tabItemInvalid = composer.f(tabItemCallback) or composer.h(tab)
                var tabItemRemembered = composer.K()
                if (tabItemInvalid || tabItemRemembered === empty) {
                    tabItemRemembered = { tabItemCallback(tab) }
                    composer.f0(tabItemRemembered)
                }
                val tabItemAction = tabItemRemembered as () -> Unit
                composer.p(false)
                composer.V(523474963)
                val emptyCallback = emptyContent
                val emptyInvalid = composer.f(emptyCallback) or composer.h(tab)
                var emptyRemembered = composer.K()
                if (emptyInvalid || emptyRemembered === empty) {
                    emptyRemembered = { emptyCallback(tab) }
                    composer.f0(emptyRemembered)
                }
                val emptyAction = emptyRemembered as () -> Unit
                composer.p(false)
                composer.V(523477074)
                val loadingCallback = loadingContent
                val loadingInvalid = composer.f(loadingCallback) or composer.h(tab)
                var loadingRemembered = composer.K()
                if (loadingInvalid || loadingRemembered === empty) {
                    loadingRemembered = { loadingCallback(tab) }
                    composer.f0(loadingRemembered)
                }
                val loadingAction = loadingRemembered as () -> Unit
                composer.p(false)
                composer.V(523479187)
                val errorCallback = errorContent
                val errorInvalid = composer.f(errorCallback) or composer.h(tab)
                var errorRemembered = composer.K()
                if (errorInvalid || errorRemembered === empty) {
                    errorRemembered = { errorCallback(tab) }
                    composer.f0(errorRemembered)
                }
                val errorAction = errorRemembered as () -> Unit
                composer.p(false)
                composer.V(523481237)
                val appendCallback = appendContent
                val appendInvalid = composer.f(appendCallback) or composer.h(tab)
                var appendRemembered = composer.K()
                if (appendInvalid || appendRemembered === empty) {
                    appendRemembered = { appendCallback(tab) }
                    composer.f0(appendRemembered)
                }
                val appendAction = appendRemembered as () -> Unit
                composer.p(false)
                // The eighth argument is null and the last is 128 here; TabItemContent passes its
                // optional icon closure in that slot and 0 as the last argument.
                com.bumptech.glide.c_2.d(
                    itemModifier,
                    tab,
                    headerAction,
                    tabItemAction,
                    emptyAction,
                    loadingAction,
                    errorAction,
                    null,
                    appendAction,
                    composer,
                    0,
                    128
                )
                // Same call and value 20 as at the end of the placeholder branch, so both branches
                // finish with it before closing their group.
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 20))
                composer.p(false)
            }
        }
    }
}
