/*
 * Carries optional action-level details as strings for Checkout, Purchase, Click and Detail.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

/**
 * Every field is val and defaults to null.
 */
class ActionField(
    val id: String? = null,
    val affiliation: String? = null,
    val revenue: String? = null,
    val tax: String? = null,
    val shipping: String? = null,
    val coupon: String? = null,
    val step: String? = null,
    val option: String? = null,
    val list: String? = null,
    val parameters: HashMap<String, Any>? = null
)
