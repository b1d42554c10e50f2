/*
 * A zero-argument callback whose invoke does nothing for any kind; its companion holds three
 * shared instances that differ only by kind: 0, 1 and 2.
 */
package div.binder

import kotlin.jvm.internal.Lambda

class NoOpCallback(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val DEFAULT = NoOpCallback(0, 0)

        @JvmField
        val SECOND = NoOpCallback(0, 1)

        @JvmField
        val THIRD = NoOpCallback(0, 2)
    }
}
