/*
 * Converts InvoicePaymentInfoJson to and from any kotlinx.serialization format by hand, giving
 * each of its 17 properties an element index and a wire name in the descriptor. serialize walks
 * the indices in order and leaves out null properties unless the format asks for defaults.
 * deserialize accepts elements in whatever order the input yields them, keeps them in locals and
 * builds the object only once the input reports it is done. The descriptor, childSerializers,
 * serialize and deserialize all have to agree on the same element at the same index, so adding,
 * removing or moving a property means changing all four together.
 */
package invoice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object InvoicePaymentInfoJsonSerializer: GeneratedSerializer<InvoicePaymentInfoJson> {
    
    /**
     * The count 17 must equal the number of addElement calls, and the first argument is the serial
     * name formats use for this type. Passing true marks every element optional, so input missing
     * any of them still decodes. Several wire names differ from the property names: expirationDate
     * travels as expiry_date, cardholderName as cardholder, cardImage as image, and
     * paymentOperator and paymentOperatorImage as paysys and paysys_image.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentInfoJson", this, 17).apply {
        addElement("payment_date", true)
        addElement("payment_id", true)
        addElement("masked_pan", true)
        addElement("expiry_date", true)
        addElement("cardholder", true)
        addElement("image", true)
        addElement("payment_system", true)
        addElement("payment_system_image", true)
        addElement("paysys", true)
        addElement("paysys_image", true)
        addElement("payment_params", true)
        addElement("payment_way", true)
        addElement("payment_way_code", true)
        addElement("payment_way_logo", true)
        addElement("bank_info", true)
        addElement("device_info", true)
        addElement("loyalty_info", true)
    }
    
    /**
     * Lists one nullable serializer per element in descriptor order, so position k here must
     * describe the same type that serialize and deserialize use at index k; the descriptor created
     * with this serializer takes its element types from this list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,ListSerializer(PaymentParamJson.serializer()).nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,BankInfoSerializer.nullable,DeviceInfoSerializer.nullable,LoyaltyInfoSerializer.nullable)
    
    /**
     * Elements are written in index order 0 to 16 between beginStructure and endStructure; with
     * default settings an object holding only paymentId and bankInfo produces just payment_id
     * followed by bank_info, whatever order the properties were set in.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: InvoicePaymentInfoJson) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // A null element is written only when the format asks for defaults to be encoded
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.paymentDate != null) {
            // The plain String serializer is enough because encodeNullableSerializableElement
            // writes a null itself and calls the serializer only for a non-null value.
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.paymentDate)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.paymentId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.paymentId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.maskedPan != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.maskedPan)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.expirationDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.expirationDate)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.cardholderName != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.cardholderName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.cardImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.cardImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.paymentSystem != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.paymentSystem)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.paymentSystemImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.paymentSystemImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.paymentOperator != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.paymentOperator)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.paymentOperatorImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.paymentOperatorImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.paymentParams != null) {
            // The check is on the list reference, not its size, so an empty list is still written
            // as an empty payment_params element; a new ListSerializer is built on each call.
            output.encodeNullableSerializableElement(serialDesc, 10, ListSerializer(PaymentParamJson.serializer()), value.paymentParams)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.paymentWay != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), value.paymentWay)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.paymentWayCode != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), value.paymentWayCode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.paymentWayLogo != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, String.serializer(), value.paymentWayLogo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.bankInfo != null) {
            // The nested objects go through their own serializer objects directly, and the types
            // of bankInfo, deviceInfo and loyaltyInfo must match what BankInfoSerializer,
            // DeviceInfoSerializer and LoyaltyInfoSerializer accept for this to compile.
            output.encodeNullableSerializableElement(serialDesc, 14, BankInfoSerializer, value.bankInfo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.deviceInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, DeviceInfoSerializer, value.deviceInfo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.loyaltyInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, LoyaltyInfoSerializer, value.loyaltyInfo)
        }
        // endStructure must come after the last element so the format can close the object it
        // opened in beginStructure.
        output.endStructure(descriptor)
    }
    
    /**
     * Every property starts as null, so an element absent from the input stays null in the result,
     * the same outcome the data class defaults give.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): InvoicePaymentInfoJson {
        var paymentDate: String? = null
        var paymentId: String? = null
        var maskedPan: String? = null
        var expirationDate: String? = null
        var cardholderName: String? = null
        var cardImage: String? = null
        var paymentSystem: String? = null
        var paymentSystemImage: String? = null
        var paymentOperator: String? = null
        var paymentOperatorImage: String? = null
        var paymentParams: List<PaymentParamJson>? = null
        var paymentWay: String? = null
        var paymentWayCode: String? = null
        var paymentWayLogo: String? = null
        var bankInfo: BankInfoJson? = null
        var deviceInfo: DeviceInfoJson? = null
        var loyaltyInfo: LoyaltyInfoJson? = null
        
        // decodeElementIndex reports indices in input order, not declaration order, which is why
        // each value is parked in a local and the object is only built after the loop.
        val input = decoder.beginStructure(descriptor)
        // Records one bit per element seen: reading payment_id and bank_info sets bits 1 and 14,
        // giving 2 + 16384 = 16386; all 17 indices fit in one Int.
        var bitField0 = 0
        // The loop runs until the decoder returns DECODE_DONE; the break in that branch leaves the
        // do-while itself, because in Kotlin a break inside when targets the enclosing loop.
        do {
            val index = input.decodeElementIndex(descriptor)
            // Indices 0 to 16 follow descriptor order, and any other value except DECODE_DONE
            // throws UnknownFieldException, so the loop ends normally only through DECODE_DONE.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                
                // Each branch sets its own bit first and then decodes with the same serializer
                // that childSerializers lists for that index, so an explicit null in the input and
                // a missing element both leave the property null.
                0 -> {
                bitField0 =  bitField0 or (0b1 shl 0)

                // previousValue hands over whatever an earlier occurrence of the same element
                // produced; whether and how it is used depends on the decoder.
                paymentDate  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentDate
                    )
                }
                1 -> {
                bitField0 =  bitField0 or (0b1 shl 1)

                paymentId  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentId
                    )
                }
                2 -> {
                bitField0 =  bitField0 or (0b1 shl 2)

                maskedPan  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = maskedPan
                    )
                }
                3 -> {
                bitField0 =  bitField0 or (0b1 shl 3)

                expirationDate  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = expirationDate
                    )
                }
                4 -> {
                bitField0 =  bitField0 or (0b1 shl 4)

                cardholderName  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = cardholderName
                    )
                }
                5 -> {
                bitField0 =  bitField0 or (0b1 shl 5)

                cardImage  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = cardImage
                    )
                }
                6 -> {
                bitField0 =  bitField0 or (0b1 shl 6)

                paymentSystem  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentSystem
                    )
                }
                7 -> {
                bitField0 =  bitField0 or (0b1 shl 7)

                paymentSystemImage  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentSystemImage
                    )
                }
                8 -> {
                bitField0 =  bitField0 or (0b1 shl 8)

                paymentOperator  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentOperator
                    )
                }
                9 -> {
                bitField0 =  bitField0 or (0b1 shl 9)

                paymentOperatorImage  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentOperatorImage
                    )
                }
                10 -> {
                bitField0 =  bitField0 or (0b1 shl 10)

                // An empty list in the input decodes to an empty list rather than null, so callers
                // can tell an absent payment_params element from an empty one.
                paymentParams  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = ListSerializer(PaymentParamJson.serializer()),
                        previousValue = paymentParams
                    )
                }
                11 -> {
                bitField0 =  bitField0 or (0b1 shl 11)

                paymentWay  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentWay
                    )
                }
                12 -> {
                bitField0 =  bitField0 or (0b1 shl 12)

                paymentWayCode  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentWayCode
                    )
                }
                13 -> {
                bitField0 =  bitField0 or (0b1 shl 13)

                paymentWayLogo  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = paymentWayLogo
                    )
                }
                14 -> {
                bitField0 =  bitField0 or (0b1 shl 14)

                // Decoding of bank_info is handed to BankInfoSerializer; an exception thrown there
                // leaves this method before endStructure and without building a result.
                bankInfo  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = BankInfoSerializer,
                        previousValue = bankInfo
                    )
                }
                15 -> {
                bitField0 =  bitField0 or (0b1 shl 15)

                deviceInfo  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = DeviceInfoSerializer,
                        previousValue = deviceInfo
                    )
                }
                16 -> {
                bitField0 =  bitField0 or (0b1 shl 16)

                loyaltyInfo  =  input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = LoyaltyInfoSerializer,
                        previousValue = loyaltyInfo
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        } while(true)
    
        // Reached only after DECODE_DONE, so the format can finish reading the structure opened by
        // beginStructure.
        input.endStructure(descriptor)
        // Arguments are positional and must follow the constructor's parameter order; swapping two
        // String values here would still compile but put data into the wrong properties.
        return InvoicePaymentInfoJson(
            paymentDate,
        paymentId,
        maskedPan,
        expirationDate,
        cardholderName,
        cardImage,
        paymentSystem,
        paymentSystemImage,
        paymentOperator,
        paymentOperatorImage,
        paymentParams,
        paymentWay,
        paymentWayCode,
        paymentWayLogo,
        bankInfo,
        deviceInfo,
        loyaltyInfo
            )
    }
    
    /**
     * InvoicePaymentInfoJson has no type parameters, so there are no type-argument serializers to
     * return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
