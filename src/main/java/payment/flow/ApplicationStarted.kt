/*
 * First application flow state, holding only the flow arguments.
 */
package payment.flow

internal data class ApplicationStarted(override val flowArgs: ApplicationFlowArgs) : ApplicationState() {
    override fun toString(): String = "Started(flowArgs=$flowArgs)"
}
