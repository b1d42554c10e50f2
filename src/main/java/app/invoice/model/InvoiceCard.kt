/*
 * Card record keyed by an integer id, with a non-null loyalty flag; every other value, including
 * the nested bank and loyalty data, may be null.
 */
package app.invoice.model

import app.payment.CardPaymentWay

data class InvoiceCard(
    val id: Int,
    val maskedNumber: String?,
    val paymentSystem: String?,
    val paymentWay: CardPaymentWay?,
    val image: String?,
    val bankInfo: InvoiceBankInfo?,
    val loyaltyAvailability: Boolean,
    val loyalty: InvoiceLoyalty?
)
