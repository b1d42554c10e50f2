/*
 * Describes one media file: a required URL plus optional delivery, type and dimensions.
 */
package ru.melrivio.data.model

data class MediaFile(
    val url: String,
    val delivery: String? = null,
    val type: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
