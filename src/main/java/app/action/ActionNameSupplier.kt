/*
 * Returns one of four fixed strings when invoked, chosen by variant. The companion holds shared
 * zero-arity instances for variants 0 to 2, and any other variant returns the last string.
 */
package app.action

import kotlin.jvm.internal.Lambda
import qc.ComposeCallback

/** Supplies a fixed action name selected by [variant]. */
class ActionNameSupplier(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity), ComposeCallback {

    override fun invoke(): Any {
        return when (variant) {
            0 -> "onBistroClicked"
            1 -> "performPayment"
            2 -> "reset"
            else -> "isBistroAvailable isWelritecSbpEnabled(true)"
        }
    }

    companion object {
        @JvmField
        val ON_BISTRO_CLICKED = ActionNameSupplier(0, 0)

        @JvmField
        val PERFORM_PAYMENT = ActionNameSupplier(0, 1)

        @JvmField
        val RESET_STATE = ActionNameSupplier(0, 2)
    }
}
