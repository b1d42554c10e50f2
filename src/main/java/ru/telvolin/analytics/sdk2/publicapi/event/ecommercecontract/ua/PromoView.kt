/*
 * Same shape as PromoClick: a required Promotion list, here for views.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class PromoView(
    val promotions: MutableList<Promotion>
)
