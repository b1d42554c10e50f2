/*
 * Image record of id, path and order, marked java.io.Serializable.
 */
package app.models

import java.io.Serializable

data class Image(
    val id: String,
    val path: String,
    val order: Int,
) : Serializable
