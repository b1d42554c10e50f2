/*
 * Wraps a required, non-null product list for impressions.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Impressions(
    val products: MutableList<Product>
)
