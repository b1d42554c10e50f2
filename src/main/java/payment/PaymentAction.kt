/*
 * Only a loaded invoice carries data; the two completions are data-less singletons.
 */
package payment

/** What a step of paying an invoice came to: the invoice loaded, a payment done, or the link/deeplink to finish it. */
sealed class PaymentAction

data class InvoiceLoaded(val invoice: Invoice) : PaymentAction()

object CardPaymentCompleted : PaymentAction()

object PaymentWithLoyaltyCompleted : PaymentAction()
