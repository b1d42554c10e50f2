package app.ui.pager

import app.models.t_2

/**
 * Item content for a paging list, where variant 0 and every other value pick between two item
 * layouts for the same t_2 items.
 */
class PagingItemSwitch(
    val variant: Int,
    val lazyItems: androidx.paging.compose.d_2<*>,
    val onItemClick: (t_2) -> Unit
) : Function4<C.c_2, Int, R.p_2, Int, Unit> {
    override fun invoke(
        itemScope: C.c_2,
        index: Int,
        composer: R.p_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // Bit 0x30 clear means the caller did not say whether index changed, so the
                // composer is asked: 32 marks it changed, 16 unchanged.
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                // 144 means index is unchanged and the lambda is otherwise stable, so when the
                // composer allows skipping the whole item is skipped.
                if ((dirty and 0x91) == 144 && composer.B()) {
                    composer.P()
                } else {
                    // A null item is a page slot not yet loaded; nothing is emitted for it, so the
                    // row takes no space until it arrives.
                    val item = lazyItems.b(index) as t_2?
                    if (item != null) {
                        composer.V(-991845189)
                        val callback = onItemClick
                        // The click lambda is rebuilt only when the callback or the item changed,
                        // so the child sees a stable lambda across recompositions.
                        val invalid = composer.f(callback) or composer.h(item)
                        var remembered = composer.K()
                        if (invalid || remembered === R.l_2.a) {
                            remembered = { callback(item) }
                            composer.f0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.p(false)
                        com.bumptech.glide.d_2.a(null, item, onClick, composer, 0, 1)
                        // A spacer follows each item in this variant only; the other variant adds
                        // no gap.
                        B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(e0.m_2.b, 20))
                    }
                }
            }
            else -> {
                // Same dirty check as variant 0, repeated because each branch keeps its own group
                // key.
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if ((dirty and 0x91) == 144 && composer.B()) {
                    composer.P()
                } else {
                    val item = lazyItems.b(index) as t_2?
                    if (item != null) {
                        composer.V(721973517)
                        val callback = onItemClick
                        val invalid = composer.f(callback) or composer.h(item)
                        var remembered = composer.K()
                        if (invalid || remembered === R.l_2.a) {
                            remembered = { callback(item) }
                            composer.f0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.p(false)
                        j8.i_2.a(item, onClick, composer, 0)
                    }
                }
            }
        }
    }
}
