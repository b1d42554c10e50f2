/*
 * JSON shapes of a pay deeplink's details. The two sealed bases get their serializers by
 * delegating to ones built by DescriptorFactory. The secondary constructors are the decoding entry
 * points: they check a bitmask of the fields read and throw MissingFieldException when a required
 * one is absent.
 */
package payment.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** What a pay deeplink was made for (the `source_state` of [DeeplinkDetailsJson]): an invoice, a product's or an application's purchase. */
@Serializable(with = DeeplinkSourceStateJson.Serializer::class)
sealed class DeeplinkSourceStateJson {
    /**
     * The cast is unchecked, so the factory's serializer has to handle this type or decoding
     * breaks at run time.
     */
    @Suppress("UNCHECKED_CAST")
    object Serializer : KSerializer<DeeplinkSourceStateJson> by (DescriptorFactory.sourceStateDescriptor() as KSerializer<DeeplinkSourceStateJson>)
}

/** How a pay deeplink pays (the `deeplink_payment_type` of [DeeplinkDetailsJson]). */
@Serializable(with = DeeplinkPaymentTypeJson.Serializer::class)
sealed class DeeplinkPaymentTypeJson {
    @Suppress("UNCHECKED_CAST")
    object Serializer : KSerializer<DeeplinkPaymentTypeJson> by (DescriptorFactory.paymentWayDescriptor() as KSerializer<DeeplinkPaymentTypeJson>)
}

object SberPayJson : DeeplinkPaymentTypeJson()

object SbpJson : DeeplinkPaymentTypeJson()

/** Tinkoff Pay returns on one deeplink when paid and on another when not. */
data class TinkoffPayJson(val isSuccessful: Boolean) : DeeplinkPaymentTypeJson() {
    /** As decoded: [seen] has bit 0 set when is_successful was read. */
    constructor(seen: Int, isSuccessful: Boolean) : this(isSuccessful) {
        // Bit 0 marks is_successful: seen 0 throws even though a value was passed.
        if (seen and 1 != 1) throw MissingFieldException(listOf("is_successful"), "tinkoff_p")
    }
}

/** A product's purchase; invoiceId, purchaseId and productId are required. */
data class ProductJson(
    val invoiceId: String,
    val purchaseId: String,
    val productId: String,
    val orderId: String?,
    val quantity: Int?,
    val developerPayload: String?,
) : DeeplinkSourceStateJson() {
    /** As decoded: [seen] has one bit per element read (1 invoiceId, 2 purchaseId, 4 productId). */
    constructor(seen: Int, quantity: Int?, invoiceId: String?, purchaseId: String?, productId: String?, orderId: String?, developerPayload: String?) :
        this(invoiceId ?: missing(), purchaseId ?: missing(), productId ?: missing(), orderId, quantity, developerPayload) {
        // 7 is bits 1, 2 and 4, so seen 5 (purchaseId not read) throws. The delegation's null
        // checks run first, so a null required value throws before this test.
        if (seen and 7 != 7) missing()
    }

    private companion object {
        fun missing(): Nothing = throw MissingFieldException(listOf("invoiceId", "purchaseId", "productId"), "product")
    }
}
