/*
 * Only id and name are required; creative and position default to null.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua

class Promotion(
    val id: String, val name: String, val creative: String? = null, val position: String? = null
)
