/*
 * Composes the card for one feed entry and binds the two-argument feed callbacks to that entry
 * through adapter objects. Kind 0 treats the entry as a BannerScreenshotShowcase, and any other
 * kind treats it as a BannerShowcase. In the BannerShowcase case, the current window width picks a
 * wide or a compact card. Each adapter is remembered with the callback and the entry as keys, so
 * it is rebuilt only when one of them changes. This lets the card receive the same lambda
 * instances across recompositions.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cards.BannerScreenshotShowcaseCard
import cards.BannerShowcaseCompactCard
import cards.BannerShowcaseWideCard
import common.BoundAction
import app.models.BannerScreenshotShowcase
import app.models.BannerShowcase
import model.LoadItem
import theme.LocalWindowSizeConfig
import app.theme.MediumWidth

class ItemContentFactory(
    val item: LoadItem,
    val modifier: Modifier,
    val onPrimary: Function2<Any?, Any?, Unit>,
    val onSecondary: Function2<Any?, Any?, Unit>,
    val onTertiary: Function2<Any?, Any?, Unit>,
    val onClickA: Function1<Any?, Unit>,
    val onClickB: Function1<Any?, Unit>,
    val onClickC: Function1<Any?, Unit>,
    val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                // The cast throws if kind and entry type disagree. FeedLazyListContent pairs kind
                // 0 only with BannerScreenshotShowcase.
                val item = item as BannerScreenshotShowcase
                val callback = remember(onPrimary, item) { ActionCallback(onPrimary, item, 0) }
                val action = remember(onSecondary, item) { BoundAction(14, onSecondary, item) }
                val callback1 = remember(onTertiary, item) { ActionCallback(onTertiary, item, 1) }
                BannerScreenshotShowcaseCard(
                    modifier, item, callback, action, callback1, onClickA, onClickB, onClickC
                )
            }
            else -> {
                val configuration = LocalWindowSizeConfig.current
                val width = configuration.width
                val medium = MediumWidth.MEDIUM
                val item = item as BannerShowcase
                // The comparison is strict, so a width whose threshold equals MEDIUM's falls
                // through to the compact card.
                if (width.thresholdDp > medium.thresholdDp) {
                    val callback = remember(onPrimary, item) { ItemCallbackAdapter(onPrimary, item, 0) }
                    val action = remember(onSecondary, item) { ItemAction(onSecondary, item, 0) }
                    val callback1 = remember(onTertiary, item) { ItemCallbackAdapter(onTertiary, item, 1) }
                    BannerShowcaseWideCard(
                        modifier,
                        item,
                        callback,
                        action,
                        callback1,
                        onClickA,
                        onClickB,
                        onClickC
                    )
                } else {
                    // In ItemCallbackAdapter, kind 2 gives the same argument order as kind 0, and
                    // kind 3 gives the same order as kind 1.
                    val callback = remember(onPrimary, item) { ItemCallbackAdapter(onPrimary, item, 2) }
                    val action = remember(onSecondary, item) { ItemAction(onSecondary, item, 1) }
                    val callback1 = remember(onTertiary, item) { ItemCallbackAdapter(onTertiary, item, 3) }
                    // The compact card takes its arguments in a different order from the wide
                    // card: onClickB comes before callback1 and onClickA.
                    BannerShowcaseCompactCard(
                        modifier,
                        item,
                        callback,
                        action,
                        onClickB,
                        callback1,
                        onClickA,
                        onClickC
                    )
                }
            }
        }
    }
}
