/*
 * Arguments that start an application flow: its id and optional payload.
 */
package payment.flow


internal data class ApplicationFlowArgs(
    val applicationId: String,
    val developerPayload: String?,
) : AppHelpers()
