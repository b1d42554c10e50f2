/*
 * Response wrapping a required PaymentTokenData under the key data.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = PaymentTokenResponseSerializer::class)
data class PaymentTokenResponse(
  val data: PaymentTokenData,
) {
  public companion object
}
