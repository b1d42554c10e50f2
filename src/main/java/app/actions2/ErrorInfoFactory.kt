/*
 * Holds a suspend factory that pairs a widget with its card, unchanged.
 */
package app.actions2

import payment.CardWithLoyalty
import welritec.paymentways.Widget

object ErrorInfoFactory {
    val FACTORY: suspend (Widget, CardWithLoyalty) -> Pair<Widget, CardWithLoyalty> = { widget, card -> widget to card }
}
