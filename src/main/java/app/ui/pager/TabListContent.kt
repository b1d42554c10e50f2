/*
 * Registers one lazy-list entry per tab, pairing a key from Se.f_2(tabs, 4) with a TabItemContent
 * built over the same list.
 */
package app.ui.pager

import app.models.v_2

class TabListContent(
    val tabs: List<v_2>,
    val header: ((v_2) -> Unit)?,
    val tabItem: (v_2) -> Unit,
    val emptyContent: (v_2) -> Unit,
    val loadingContent: (v_2) -> Unit,
    val errorContent: (v_2) -> Unit,
    val appendContent: (v_2) -> Unit,
    val refreshContent: (v_2) -> Unit
) : Function1<C.i_2, Unit> {
    override fun invoke(lazyColumn: C.i_2) {
        val tabs = this.tabs
        val size = tabs.size
        val key = Se.f_2(tabs, 4)
        // Positional mapping: header becomes icon, tabItem becomes label, emptyContent becomes
        // badge, and so on down to refreshContent as ripple.
        val itemContent = TabItemContent(
            tabs,
            header,
            tabItem,
            emptyContent,
            loadingContent,
            errorContent,
            appendContent,
            refreshContent
        )
        A2.v_2.q(lazyColumn, size, key, Z.a_2(1447330580, itemContent, true), 4)
    }
}
