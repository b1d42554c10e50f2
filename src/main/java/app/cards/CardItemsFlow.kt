/*
 * Wraps a flow of card lists paired with their invoice, dropping empty lists when mode is 0.
 */
package app.cards

import app.cards.items.CardSelectionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import payment.Invoice

/** The card list's items with their invoice: mode 0 passes on only lists holding a card (a list with no card is never drawn). */
class CardItemsFlow(private val source: Flow<Pair<List<CardSelectionItem>, Invoice>>, private val mode: Int) : Flow<Pair<List<CardSelectionItem>, Invoice>> {
    /**
     * Any mode other than 0 passes every pair unchanged, empty lists included; the choice is made
     * again on each collect.
     */
    override suspend fun collect(collector: FlowCollector<Pair<List<CardSelectionItem>, Invoice>>) =
        (if (mode == 0) source.filter { it.first.isNotEmpty() } else source).collect(collector)
}
