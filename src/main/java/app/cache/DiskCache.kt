/*
 * Exposes the system StorageManager and a directory's usable free space in bytes.
 */
package app.cache

import android.content.Context
import android.os.storage.StorageManager
import java.io.File

/** The storage the APKs go to: its free space, and the system's StorageManager for reserving it. */
class DiskCache(context: Context) {
    val value: StorageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

    /**
     * This is the space usable by this app on the directory's volume, which may be less than the
     * volume's total free space.
     */
    fun getAvailableSpace(dir: File): Long = dir.usableSpace
}
