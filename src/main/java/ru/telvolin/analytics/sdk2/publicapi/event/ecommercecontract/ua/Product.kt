/*
 * One product for Impressions, Checkout, Purchase and the other action classes; id and name are
 * required, other fields optional strings.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Product(
    val id: String,
    val name: String,
    val price: String? = null,
    val brand: String? = null,
    val category: String? = null,
    val variant: String? = null,
    val quantity: String? = null,
    val coupon: String? = null,
    val list: String? = null,
    val position: String? = null,
    val parameters: HashMap<String, Any>? = null
)
