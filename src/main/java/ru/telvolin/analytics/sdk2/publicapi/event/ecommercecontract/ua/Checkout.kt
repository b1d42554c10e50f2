/*
 * Pairs an optional ActionField with the products of a checkout step.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Checkout(
    var actionField: ActionField? = null,
    var products: MutableList<Product>? = null
)
