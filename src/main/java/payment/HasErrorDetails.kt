/*
 * Implemented by errors so that handlers can read an optional purchase payload.
 */
package payment

/** An error that names the purchase and invoice it happened to. */
interface HasErrorDetails {
    val purchasePayload: PurchasePayload?
}
