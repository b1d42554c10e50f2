/*
 * Holds the app id and hash that billing data-source calls take as credentials.
 */
package app.billing.auth

data class AppBillingAuth(
    val id: String,
    val hash: String
)
