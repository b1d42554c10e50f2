/*
 * A zero-argument function that returns Unit for kind 0 and a fixed completion message for any
 * other kind; the two companion instances cover both cases.
 */
package app.actions2

class FetchInvoiceResult(@JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any {

        return when (kind) {
            0 -> {
                Unit
            }

            else -> {
                "fetchInvoice() fetchInvoiceDetails completed"
            }
        }
    }

    companion object {
        @JvmField
        val NO_OP = FetchInvoiceResult(0)

        @JvmField
        val COMPLETED_MESSAGE = FetchInvoiceResult(1)
    }
}
