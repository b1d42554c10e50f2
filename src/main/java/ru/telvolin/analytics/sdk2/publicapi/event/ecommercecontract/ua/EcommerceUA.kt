/*
 * Groups one currency code with optional action sections; each section defaults to null, so a
 * caller fills only the actions an event needs.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class EcommerceUA(
    val currencyCode: String? = null,
    val purchase: Purchase? = null,
    val checkoutOption: CheckoutOption? = null,
    val checkout: Checkout? = null,
    val add: Add? = null,
    val refund: Refund? = null,
    val remove: Remove? = null,
    val detail: Detail? = null,
    val click: Click? = null,
    val promoClick: PromoClick? = null,
    val promoView: PromoView? = null,
    val impressions: Impressions? = null
)
