package ads

import android.graphics.Bitmap

class BitmapLoader {

    /**
     * The tag combines the class name with the same constant that hashCode returns.
     */
    @JvmField
    val tag: String = BitmapLoader::class.java.name + "-10"

    suspend fun loadBitmap(bitmap: Bitmap): Bitmap {
        // Falls back to the source bitmap when the background task yields nothing.
        val result = Bc.I_2.I(Bc.Q_2.c, BitmapTransformTask(bitmap, null)) as Bitmap?
        return result ?: bitmap
    }

    /**
     * Every instance is interchangeable: all of them are equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is BitmapLoader
    override fun hashCode(): Int = 10
}
