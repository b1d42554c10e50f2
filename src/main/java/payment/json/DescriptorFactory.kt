/*
 * Builds kotlinx.serialization serializers on demand and picks one by the integer kind given at
 * construction. Kind 0 yields the sealed serializer for DeeplinkPaymentTypeJson. Kinds 1 and 2
 * yield the object serializers for SberPayJson and SbpJson. Any other kind yields the sealed
 * serializer for DeeplinkSourceStateJson. Each invoke call constructs a new serializer, and the
 * companion keeps one ready factory per kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package payment.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

class DescriptorFactory(
    val kind: Int,
) : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> {
        return when (kind) {
            // The two arrays are parallel: the subclass at index i is handled by the serializer at
            // index i, so both must change together. "sberpay" and "sbp" are the serial names the
            // library uses to identify those objects.
            0 -> SealedClassSerializer(
                "com.sdkit.welritec.paylibdomain.impl.deeplink.entity.DeeplinkPaymentWayJson",
                DeeplinkPaymentTypeJson::class,
                arrayOf(
                    SberPayJson::class,
                    SbpJson::class,
                    TinkoffPayJson::class
                ),
                arrayOf(
                    ObjectSerializer("sberpay", SberPayJson, emptyArray()),
                    ObjectSerializer("sbp", SbpJson, emptyArray()),
                    TinkoffPayJsonSerializer,
                ),
                emptyArray(),
            )

            1 -> ObjectSerializer("sberpay", SberPayJson, emptyArray())
            2 -> ObjectSerializer("sbp", SbpJson, emptyArray())
            else -> SealedClassSerializer(
                "com.sdkit.welritec.paylibdomain.impl.deeplink.entity.SourceStateJson",
                DeeplinkSourceStateJson::class,
                arrayOf(
                    InvoiceJson::class,
                    ProductJson::class,
                    ApplicationJson::class
                ),
                arrayOf(
                    InvoiceJson.serializer(),
                    ProductJsonSerializer,
                    ApplicationJson.serializer()
                ),
                emptyArray(),
            )
        }
    }

    companion object {
        val paymentWayDescriptor = DescriptorFactory(0)
        val sberPayDescriptor = DescriptorFactory(1)
        val sbpDescriptor = DescriptorFactory(2)
        /**
         * Any kind other than 0, 1 or 2 falls to the else branch, so 3 selects the source-state
         * serializer.
         */
        val sourceStateDescriptor = DescriptorFactory(3)
    }
}
