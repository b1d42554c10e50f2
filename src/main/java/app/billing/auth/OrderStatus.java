/*
 * Eight order states, declared in order from Created to Terminated.
 */
package app.billing.auth;

public enum OrderStatus {
    Created,
    InvoiceCreated,
    Confirmed,
    Paid,
    Cancelled,
    Consumed,
    Closed,
    Terminated
}
