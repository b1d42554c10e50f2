/*
 * Applies one fixed conversion to each incoming value and forwards the result upstream. The mapper
 * code given at construction chooses the conversion. Each value is cast to the type that its code
 * expects, so a value of another type makes the cast throw.
 */
package app.loyalty.presentation

import app.model2.AppWithStatusRelation
import payment.CardWithLoyalty
import payment.Invoice
import io.ktor.utils.io.x_2
import kotlinx.coroutines.flow.FlowCollector
import mapping.toInvoiceInfo
import mapping.toSavedCard
import paging.PagingData
import paging.map
import profile.ProfileState
import transform.TransformLambda

internal class LoyaltyStateMapperCollector(
    private val upstream: FlowCollector<Any?>,
    private val mapper: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Codes 0 to 4 map cards, invoices, nullable app relations and paging data. Codes 2 and 3
        // run the same conversion and pass null through. Every other code treats the value as a
        // ProfileState.
        val result = when (mapper) {
            0 -> toSavedCard(value as CardWithLoyalty)
            1 -> (value as Invoice).toInvoiceInfo(true)
            2 -> (value as AppWithStatusRelation?)?.let { x_2.u(it) }
            3 -> (value as AppWithStatusRelation?)?.let { x_2.u(it) }
            4 -> (value as PagingData).map(TransformLambda(2, null))

            else -> {
                val profileState = value as ProfileState
                // a blank field means there is no profile
                val profile = if (
                    profileState.profile.nickname.isBlank() ||
                    profileState.profile.email.isBlank()
                ) {
                    null
                } else {
                    profileState.profile
                }

                profile
            }
        }

        upstream.emit(result)
    }
}
