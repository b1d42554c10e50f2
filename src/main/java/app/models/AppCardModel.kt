/*
 * A java.io.Serializable card summary of an app; key defaults to packageName unless another key is
 * passed.
 */
package app.models

import java.io.Serializable

data class AppCardModel(
    val packageName: String,
    val name: String,
    val summary: String,
    val icon: String,
    val size: Long,
    val rating: Float,
    val isPaid: Boolean,
    val isCheckedByStingray: Boolean,
    val key: Any = packageName,
): Serializable
