/*
 * Loads native ad images as bitmaps off the main thread and stores each bitmap and its size on its
 * image object. loadImages starts one async task per asset on the IO dispatcher. Each task goes
 * through load, which skips assets with no image, no URL or an existing bitmap, and through
 * loadImageWithRetry, which runs the blocking Glide request up to twice. When every task has
 * finished, onDone runs on the main thread, even if some images failed.
 */
package ru.melrivio.util

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.melrivio.ads.nativeads.NativeAdImage
import ru.melrivio.domain.BazarAds
import ru.melrivio.domain.logging.Logger

@Keep
class ImageLoader {

    private val context: Context = BazarAds.graph.getProperty(Context::class)

    private fun loadImage(url: String, context: Context): Bitmap? {
        val imageBitmap: Bitmap? = try {
            // Blocks the calling thread until Glide returns the bitmap. The request has a 500 ms
            // timeout and skips the disk cache. Any exception is logged and turns into null.
            Glide.with(context).asBitmap().load(url).timeout(500).diskCacheStrategy(DiskCacheStrategy.NONE).submit().get()
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
        return imageBitmap
    }

    fun loadImageWithRetry(imageUrl: String, context: Context): Bitmap? {
        var retryCount = 0
        // There are at most two attempts, and a second null result returns null.
        while (retryCount < 2) {
            val image = loadImage(imageUrl, context)
            if (image != null) {
                return image
            } else {
                retryCount++
            }
        }
        return null
    }

    private fun load(image: NativeAdImage, url: String?) {
        url?.let { it ->
            if (image.bitmap == null) {
                val bitmap = loadImageWithRetry(it, context = context)
                if (bitmap == null) {
                    Logger.d("Image wasn't loaded $url")
                    // On failure the image is left as it was, with a null bitmap and its old width
                    // and height.
                    return
                }
                image.bitmap = bitmap
                image.width = bitmap.width
                image.height = bitmap.height
            }
        }
    }

    fun loadImages(imageAssets: List<Pair<NativeAdImage?, String?>>, onDone: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val jobs =
                imageAssets.map { pair -> async { pair.first?.let { load(it, pair.second) } } }
            jobs.awaitAll()
            withContext(Dispatchers.Main) {
                onDone()
            }
        }
    }
}
