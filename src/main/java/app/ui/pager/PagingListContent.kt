/*
 * Registers one lazy-list entry per item in lazyItems: it reads the count, derives key and
 * content-type values from lazyItems, and hands lazyColumn.o a PagingItemContent that carries all
 * six callbacks, wrapped by Z.a_2.
 */
package app.ui.pager

import app.models.v_2

class PagingListContent(
    val lazyItems: androidx.paging.compose.d_2<v_2>,
    val header: (v_2) -> Unit,
    val tabItem: (v_2) -> Unit,
    val emptyContent: (v_2) -> Unit,
    val loadingContent: (v_2) -> Unit,
    val errorContent: (v_2) -> Unit,
    val appendContent: (v_2) -> Unit
) : Function1<C.i_2, Unit> {
    override fun invoke(lazyColumn: C.i_2) {
        val lazyItems = this.lazyItems
        val count = lazyItems.c()
        val itemKey = Yd.a_2(1)
        val key = androidx.paging.compose.a_2(0, lazyItems, itemKey)
        val contentType = com.bumptech.glide.c_2.M(lazyItems)
        // A new PagingItemContent is built on every invoke.
        val itemContent = PagingItemContent(
            lazyItems,
            header,
            tabItem,
            emptyContent,
            loadingContent,
            errorContent,
            appendContent
        )
        lazyColumn.o(count, key, contentType, Z.a_2(792899146, itemContent, true))
    }
}
