/*
 * Image URL with a mutable Bitmap that stays null until assigned.
 */
package ru.melrivio.data.model

import android.graphics.Bitmap

internal data class ImageMedia(
    val imageUrl: String,
    var image: Bitmap? = null
) : Media
