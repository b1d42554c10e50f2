/*
 * First product flow state, holding only the flow arguments.
 */
package payment.flow

internal data class ProductStarted(override val flowArgs: ProductFlowArgs) : ItemQuantity() {
    override fun toString(): String = "Started(flowArgs=$flowArgs)"
}
