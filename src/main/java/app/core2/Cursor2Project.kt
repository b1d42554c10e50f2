/*
 * Wraps one target chosen by the constructor, and kind numbers the role: 12 for SyncRepository, 14
 * for Repo, 16 for shared preferences and 18 for RemoteStoreRepository. Three read methods hand
 * themselves and a name to SettingsReader and differ only in its mode argument, 0, 1 or 2. Each
 * falls back to its starting value when the reader throws. The companion holds one shared
 * instance.
 */
package app.core2

import android.content.Context
import app.repository.RemoteStoreRepository
import app.repository.Repo
import app.repository.SyncRepository
import system.info.SettingsReader

/**
 * One class serves several roles. The constructor fixes kind and target, and each method casts
 * target to the type its role expects. Calling a method built for another role throws
 * ClassCastException.
 */
open class Cursor2 {

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Any exception from the reader is swallowed, and the value set before invoke is returned.
     */
    fun readOrEmpty(name: String?): String? {
        val reader = SettingsReader(this, name, 0)
        var result: Any? = ""
        try {
            result = reader.invoke()
        } catch (e: Exception) {
        }
        // The cast is outside the try, so a result that is not a String throws ClassCastException
        // to the caller.
        return result as String?
    }

    fun queryOrEmpty(name: String?): String? {
        val reader = SettingsReader(this, name, 1)
        var result: Any? = ""
        try {
            result = reader.invoke()
        } catch (e: Exception) {
        }
        return result as String?
    }

    fun fetchOrEmpty(name: String?): String? {
        val reader = SettingsReader(this, name, 2)
        var result: Any? = ""
        try {
            result = reader.invoke()
        } catch (e: Exception) {
        }
        return result as String?
    }

    constructor(repo: RemoteStoreRepository) {
        kind = 18
        target = repo
    }

    constructor(context: Context) {
        kind = 16
        // Mode 0 opens the preferences file private to this app.
        target = context.getSharedPreferences("RuMarketPreferences", 0)
    }

    constructor(repo: SyncRepository) {
        kind = 12
        target = repo
    }

    constructor(repo: Repo) {
        kind = 14
        target = repo
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen at once by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: Cursor2? = null
    }
}
