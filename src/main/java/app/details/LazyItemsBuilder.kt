/*
 * Adds a list of items to a lazy scope, using one of six ways to register them, chosen by the
 * integer type fixed at construction. The caller supplies the items and a per-item content
 * function. invoke casts its argument to the scope type its branch expects, then wires in the item
 * count, an Apk built over the list and a wrapper around the content function. No state is kept
 * between calls, and the result is always Unit.
 */
package app.details

import app.home.ShowcaseItemsContent

class LazyItemsBuilder(
    private val items: List<Any?>,
    private val itemContent: (Any?) -> Any?,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts this argument to its own scope type, so passing a scope of another
        // type throws ClassCastException.
        val scope = p1

        // Any type outside 0 to 4 falls into the else branch, so an unknown value still registers
        // items instead of failing.
        when (type) {
            0 -> {
                val lazyScope = scope as C.i_2
                val itemsCount = items.size
                val keyFactory = Apk(items, 0)
                val itemContentWrapper = AppsApiClient(items, itemContent, 0)
                val lambda = Z.a_2(1883674803, itemContentWrapper, true)

                A2.v_2.q(
                    lazyScope,
                    itemsCount,
                    keyFactory,
                    lambda,
                    4
                )
            }

            1 -> {
                val lazyScope = scope as C.i_2
                val itemsCount = items.size
                val contentFactory = Apk(items, 3)
                val itemContentWrapper = AppsApiClient(items, itemContent, 1)
                val lambda = Z.a_2(-729798586, itemContentWrapper, true)

                A2.v_2.q(
                    lazyScope,
                    itemsCount,
                    contentFactory,
                    lambda,
                    4
                )
            }

            2 -> {
                // This branch expects a different scope type and registers the count together with
                // an interval built from the wrapped content, instead of calling A2.v_2.q.
                val lazyScope = scope as D.d_2
                val itemsCount = items.size
                val itemContentWrapper = AppsApiClient(items, itemContent, 3)
                val lambda = Z.a_2(-529527188, itemContentWrapper, true)
                val defaultSpan = D.k_2.g
                val interval = D.c_2(null, defaultSpan, null, lambda)
                lazyScope.b.b(itemsCount, interval)
            }

            3 -> {
                val lazyScope = scope as C.i_2
                val itemsCount = items.size
                val keyFactory = Apk(items, 12)
                val itemContentWrapper = AppsApiClient(items, itemContent)

                A2.v_2.q(
                    lazyScope,
                    itemsCount,
                    keyFactory,
                    Z.a_2(-537362970, itemContentWrapper, true),
                    4
                )
            }

            4 -> {
                val lazyScope = scope as C.i_2
                val itemsCount = items.size
                val maxItems = 12
                // The count is capped at 12 and turned into rows. With 7 items, limitedCount is 7
                // and rows is 2; 7 is below 12 with remainder 1, so the lazy count becomes 3. With
                // 14 items, limitedCount is 12 and rows is 4, and no extra row is added because
                // the cap was hit.
                val limitedCount = if (itemsCount > maxItems) maxItems else itemsCount
                // Items are laid out three to a column
                val rows = limitedCount / 3
                val itemsCountLazy = if (itemsCount < maxItems && itemsCount % 3 > 0) rows + 1 else rows
                val keyFactory = Apk(items, 13)
                // ShowcaseItemsContent receives the full item count and list, while the scope
                // receives only the row count computed above.
                val listContent = ShowcaseItemsContent(itemsCount, 1, items, itemContent)
                val lambda = Z.a_2(816885150, listContent, true)
                A2.v_2.q(
                    lazyScope,
                    itemsCountLazy,
                    keyFactory,
                    lambda,
                    4
                )
            }

            else -> {
                val lazyScope = scope as C.i_2
                val itemsCount = items.size
                val itemContentWrapper = AppsApiClient(items, itemContent, 4)
                val lambda = Z.a_2(-1179033216, itemContentWrapper, true)
                // This branch passes null where the others pass an Apk, and 6 instead of 4 as the
                // last argument.
                A2.v_2.q(
                    lazyScope,
                    itemsCount,
                    null,
                    lambda,
                    6
                )
            }
        }

        return Unit
    }
}
