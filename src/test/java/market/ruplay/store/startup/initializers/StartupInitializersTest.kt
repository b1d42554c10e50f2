package market.ruplay.store.startup.initializers

import androidx.startup.InitializationProvider
import coil.Coil
import coil.decode.SvgDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's startup provider runs the initializers it lists (Robolectric starts no provider itself). */
@RunWith(RobolectricTestRunner::class)
class StartupInitializersTest {
    @Test
    fun coilImageLoaderDecodesSvgIcons() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "market.ruplay.store.androidx-startup")
        val loader = Coil.imageLoader(RuntimeEnvironment.getApplication())
        assertTrue(loader.components.decoderFactories.any { it is SvgDecoder.Factory })
    }
}
