/*
 * Wraps a required order together with a flag marking it as a subscription.
 */
package app.invoice.model

data class InvoiceModel(
    val order: InvoiceOrder,
    val isSubscription: Boolean
)
