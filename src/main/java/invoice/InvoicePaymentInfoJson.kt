package invoice

import kotlinx.serialization.Serializable

/**
 * Invoice payment info JSON
 */
@Serializable(with = InvoicePaymentInfoJsonSerializer::class)
internal data class InvoicePaymentInfoJson(
    /** Payment date */
    val paymentDate: String? = null,

    /** Payment ID */
    val paymentId: String? = null,

    /** Masked PAN */
    val maskedPan: String? = null,

    /** Expiry date */
    val expirationDate: String? = null,

    /** Cardholder name */
    val cardholderName: String? = null,

    /** Card image */
    val cardImage: String? = null,

    /** Payment system */
    val paymentSystem: String? = null,

    /** Payment system image */
    val paymentSystemImage: String? = null,

    /** Payment provider */
    val paymentOperator: String? = null,

    /** Payment provider image */
    val paymentOperatorImage: String? = null,

    /** Payment parameters */
    val paymentParams: List<PaymentParamJson>? = null,

    /** Payment way */
    val paymentWay: String? = null,

    /** Payment way code */
    val paymentWayCode: String? = null,

    /** Payment way logo */
    val paymentWayLogo: String? = null,

    /** Bank information */
    val bankInfo: BankInfoJson? = null,

    /** Device information */
    val deviceInfo: DeviceInfoJson? = null,

    /** Loyalty information */
    val loyaltyInfo: LoyaltyInfoJson? = null
)
