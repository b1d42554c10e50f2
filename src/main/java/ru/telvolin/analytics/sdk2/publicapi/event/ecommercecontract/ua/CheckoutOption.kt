/*
 * Same shape as Checkout: optional ActionField and product list, both reassignable.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class CheckoutOption(
    var actionField: ActionField? = null,
    var products: MutableList<Product>? = null
)
