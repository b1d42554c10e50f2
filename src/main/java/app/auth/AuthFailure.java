/*
 * Two kinds of authentication failure; AuthFailureMapping's table assumes EXPIRED is ordinal 0 and
 * AUTHORIZATION_ERROR is ordinal 1.
 */
package app.auth;

public enum AuthFailure {
    EXPIRED,
    AUTHORIZATION_ERROR
}
