/*
 * Supplies fixed log texts chosen by type, with three shared instances for types 0, 1 and 2.
 * invoke returns "onPause" for type 0 and onViewPaused() texts about LongPooling for the others.
 */
package app.flow4

import kotlin.jvm.internal.Lambda

class PauseMessageProvider(
    arity: Int,
    val type: Int
) : Lambda<String>(arity), () -> String {

    companion object {
        @JvmField
        val ON_PAUSE_MESSAGE: PauseMessageProvider = PauseMessageProvider(0, 0)

        @JvmField
        val POLLING_ACTIVE_MESSAGE: PauseMessageProvider = PauseMessageProvider(0, 1)

        @JvmField
        val POLLING_INACTIVE_MESSAGE: PauseMessageProvider = PauseMessageProvider(0, 2)
    }

    override fun invoke(): String {
        // Any type other than 0 or 1 gets the same text as type 2.
        return when (type) {
            0 -> "onPause"
            1 -> "onViewPaused() LongPooling активен - недожидаемся и переходим на ручное обновление"
            else -> "onViewPaused() LongPooling не активен"
        }
    }
}
