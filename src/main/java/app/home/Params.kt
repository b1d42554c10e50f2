/*
 * Holds the optional ids and super showcase a screen opens with, each defaulting to null.
 */
package app.home

import app.models.AppsSuperShowcase

data class Params(
    val compilationId: String? = null,
    val showcaseId: String? = null,
    val superShowcase: AppsSuperShowcase? = null,
)
