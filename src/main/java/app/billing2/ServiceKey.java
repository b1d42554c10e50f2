package app.billing2;

/**
 * Package-private marker, also used as the lookup key in PurchaseSession.
 */
interface ServiceKey {
}
