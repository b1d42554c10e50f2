/*
 * Installs a process-wide Coil image loader at startup with a 100 ms crossfade, SVG decoding and
 * hardware bitmaps turned off; it depends on no other initializer, so it can run in any order.
 */
package market.ruplay.store.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder

class CoilInitializer : Initializer<Unit> {

    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    override fun create(context: Context) {
        val imageLoader = ImageLoader.Builder(context)
            .crossfade(100)
            .components {
                add(SvgDecoder.Factory())
            }
            .allowHardware(false)
            .build()
        Coil.setImageLoader(imageLoader)
    }
}
