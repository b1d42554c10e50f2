/*
 * Holds four nullable product fields, all defaulting to null, and is encoded by
 * ProductInfoResponseSerializer.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = ProductInfoResponseSerializer::class)
data class ResponseBody(
    val paidFlag: Boolean? = null,
    val inappFlag: Boolean? = null,
    val price: Float? = null,
    val purchased: Boolean? = null,
) {

    /**
     * Labels the value ProductInfoResponse, the serial name its serializer uses.
     */
    override fun toString(): String =
        "ProductInfoResponse(paidFlag=$paidFlag, inappFlag=$inappFlag, price=$price, purchased=$purchased)"

    companion object

}
