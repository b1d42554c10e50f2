/*
 * Two-valued activity flag, either Active or Inactive.
 */
package app.billing.auth;

public enum ActivityState {
    Active,
    Inactive
}
