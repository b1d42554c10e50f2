/*
 * An atomic reference lets threads share the pick; null means nothing is picked yet.
 */
package resources

import payment.PaymentMethod
import java.util.concurrent.atomic.AtomicReference

/** What the payment screens picked to pay the invoice with. */
class ResourceProvider {
    val selectedPaymentMethod = AtomicReference<PaymentMethod?>(null)
}
