/*
 * Application flow state after an error: ids and code may be null, flow arguments stay.
 */
package payment.flow

internal data class ApplicationFailed(
    val invoiceId: String?,
    val purchaseId: String?,
    val errorCode: Int?,
    override val flowArgs: ApplicationFlowArgs
) : ApplicationState() {
    override fun toString(): String =
        "Failed(invoiceId=$invoiceId, purchaseId=$purchaseId, errorCode=$errorCode, flowArgs=$flowArgs)"
}
