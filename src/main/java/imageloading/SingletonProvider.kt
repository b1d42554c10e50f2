package imageloading

import android.content.ContextWrapper

/**
 * Лениво создаёт общий экземпляр [ModuleHub] с двойной проверкой под блокировкой
 */
object SingletonProvider {

    @JvmField
    val state = HubState()

    fun getInstance(context: ContextWrapper): ModuleHub {
        // Fast path reads the instance without taking the lock.
        return ModuleHub.instance ?: synchronized(this) {
            // Re-checked under the lock so racing callers create only one instance.
            return ModuleHub.instance
                    ?: ModuleHub(context, ModuleHub.defaults).also { ModuleHub.instance = it }
        }
    }
}
