/*
 * Outcome of an operation, either Success or Cancelled.
 */
package app.billing.auth;

public enum ResultStatus {
    Success,
    Cancelled
}
