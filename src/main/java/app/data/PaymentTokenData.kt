/*
 * Payment token payload with a single required string. Its toString labels it as Data.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = PaymentTokenDataSerializer::class)
data class PaymentTokenData(
    val token: String
) {
    override fun toString(): String = "Data(token=$token)"
}
