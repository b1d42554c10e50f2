/*
 * Describes one bank entry: title, icon, package name, deeplink scheme and a known-package flag.
 */
package app.payment.state

data class SbpBankInfo(val title: String, val iconUrl: String, val packageName: String, val schemaDeeplink: String, val isKnownPackage: Boolean)
