/*
 * Fills a lazy list in this order: a header row, then one content item per recognized feed entry,
 * then an EmptyContent item, and finally, when footers exist, a retry banner and one row per
 * footer. The runtime class of each feed entry picks the content object and the subset of click
 * callbacks it receives. Every entry gets the same background color, and its shape depends on its
 * position in the list.
 */
package app.feed

import ads.AdBannerContent
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.HeaderContent
import model.AdResult
import app.models.AppsShowcase
import app.models.BannerAdvertising
import app.models.BannerScreenshotShowcase
import app.models.BannerShowcase
import model.PromoBanner
import model.PromoBannerAdvertising
import promo.PromoBannerContent
import showcase.ShowcaseContent

class FeedLazyListContent(
    val items: List<Any>,
    val footers: List<Any>,
    val headers: List<Any>,
    val headerCallback: (Any?) -> Unit,
    val backgroundColor: Color,
    val onPrimaryClick: (Any?) -> Unit,
    val onSecondaryClick: (Any?) -> Unit,
    val onLinkClick: (Any?, Any?) -> Unit,
    val onTextClick: (Any?, Any?) -> Unit,
    val onImageClick: (Any?, Any?) -> Unit,
    val onActionClick: (Any?) -> Unit,
    val onMenuClick: (Any?) -> Unit,
    val onToggle: (Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
    val context: Context,
    val onRefresh: () -> Unit,
    val footerCallback: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val header = HeaderContent(4, headers, headerCallback)
        // This item is emitted first and without a key, so the header always opens the list.
        scope.item { header(this) }
        val color = backgroundColor
        val onPrimary = onPrimaryClick
        val onSecondary = onSecondaryClick
        // The index counts every entry, including ones skipped below. If entry 0 has an
        // unrecognized type, no drawn entry gets the square-top shape.
        items.forEachIndexed { index, feedItem ->
            // The first item keeps square top corners, the others are rounded on all sides.
            val shape = if (index == 0) RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp) else RoundedCornerShape(8.dp)
            val modifier = Modifier.background(color, shape)
            when (feedItem) {
                is AdResult -> {
                    // If the format is not an integer string, toIntOrNull yields null and no ad
                    // item is added. The EmptyContent after the when is still emitted for that
                    // entry.
                    feedItem.format.toIntOrNull()?.let { format ->
                        val content = AdBannerContent(modifier, format, onPrimary, feedItem, onSecondary, 1)
                        // Lazy list keys must be unique across the whole list. Compose throws if
                        // two entries share an id, and this applies to every keyed branch.
                        scope.item(key = feedItem.id) { content(this) }
                    }
                }
                is BannerAdvertising -> {
                    feedItem.format.toIntOrNull()?.let { format ->
                        val content = AdBannerContent(modifier, format, onPrimary, feedItem, onSecondary, 2)
                        scope.item(key = feedItem.id) { content(this) }
                    }
                }
                is AppsShowcase -> {
                    val key = feedItem.id
                    val content = ShowcaseContent(index, modifier, feedItem, onLinkClick, headerCallback)
                    scope.item(key = key) { content(this) }
                }
                is BannerScreenshotShowcase -> {
                    val key = feedItem.id
                    // This call passes onActionClick before onMenuClick. The BannerShowcase branch
                    // swaps the two, so each card type receives them in opposite slots.
                    val content = ItemContentFactory(feedItem, modifier, onTextClick, onLinkClick, onImageClick, onActionClick, onMenuClick, onToggle, 0)
                    scope.item(key = key) { content(this) }
                }
                is PromoBanner -> {
                    val key = feedItem.id
                    val content = ShowcaseContent(modifier, feedItem, onSelect, headerCallback, 2)
                    scope.item(key = key) { content(this) }
                }
                is PromoBannerAdvertising -> {
                    val key = feedItem.id
                    val content = PromoBannerContent(4, modifier, feedItem, context)
                    scope.item(key = key) { content(this) }
                }
                is BannerShowcase -> {
                    val key = feedItem.id
                    // Kind 1 makes ItemContentFactory treat the entry as a BannerShowcase and
                    // choose a wide or compact card.
                    val content = ItemContentFactory(feedItem, modifier, onTextClick, onLinkClick, onImageClick, onMenuClick, onActionClick, onToggle, 1)
                    scope.item(key = key) { content(this) }
                }
                else -> return@forEachIndexed
            }
            // This item has no key, so the list tracks it only by position.
            scope.item { EmptyContent(this) }
        }
        // The retry banner appears only together with footers. An empty footer list adds neither.
        if (footers.isNotEmpty()) {
            val retryContent = RetryBannerContent(
                color,
                onRefresh
            )
            scope.item { retryContent(this) }
            val footerSize = footers.size
            val footerContent = ItemFooters(color, footers, footerCallback)
            // items(count) invokes the footer content with each index from 0 to footerSize - 1.
            scope.items(footerSize) { index -> footerContent(this, index) }
        }
    }
}
