package market.ruplay.store.startup.initializers

import S2.t_2
import android.content.Context
import androidx.startup.Initializer
import coil.Coil
import coil.ImageLoader

class CoilInitializer : Initializer<Unit> {

    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    override fun create(context: Context) {
        val imageLoader = ImageLoader.Builder(context)
            .crossfade(100)
            .components {
                add(t_2())
            }
            .allowHardware(false)
            .build()
        Coil.setImageLoader(imageLoader)
    }
}
