/*
 * Turns a decoded invoice payload into a GetInvoiceResponse. kotlinx.serialization fills the
 * nullable properties from snake_case JSON keys. parse then copies each nested JSON type into its
 * model counterpart, maps the enums one to one, supplies defaults for some missing scalars, and
 * turns absent top-level lists into empty ones. The caller's ResponseMeta is passed through
 * unchanged. parse only reads the decoded properties and keeps no state between calls.
 */
package invoice

import app.payment.response.GetInvoiceResponse
import app.payment.response.ResponseMeta
import errors.ApiError
import app.invoice.model.InvoiceAmount
import app.invoice.model.InvoiceAppliedLoyalty
import app.invoice.model.InvoiceBankInfo
import app.invoice.model.InvoiceCard
import app.invoice.model.InvoiceDeviceInfo
import app.invoice.model.InvoiceLoyalty
import app.invoice.model.InvoiceModel
import app.invoice.model.InvoiceOrder
import app.invoice.model.InvoiceOrderBundleItem
import app.invoice.model.InvoicePaymentParams
import app.invoice.model.PaymentInfo
import app.invoice.model.AvailablePaymentMethod
import serialization.Parser
import serialization.Token
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes. parse chooses the
 * fallback for each field separately: some get defaults and others stay null.
 */
@Serializable
internal data class GetInvoiceJson(
    @SerialName("application_code") val applicationCode: String? = null,
    @SerialName("application_name") val applicationName: String? = null,
    @SerialName("invoice_date") val invoiceDate: String? = null,
    @SerialName("invoice_status") val invoiceStatus: InvoiceStatus? = null,
    @SerialName("image") val image: String? = null,
    @SerialName("invoice") val invoiceOrderContainer: OrderContainerJson? = null,
    @SerialName("cards") val cards: List<InvoiceCardJson>? = null,
    @SerialName("payment_methods") val paymentMethodsContainer: PaymentMethodsContainer? = null,
    @SerialName("payment_info") val paymentInfo: InvoicePaymentInfoJson? = null,
    @SerialName("error") val error: Token? = null
) : Parser<GetInvoiceResponse> {

    /**
     * Builds the whole response in one expression. The response's invoiceDate is forced non-null
     * with orEmpty, image stays nullable, and the error token becomes an ApiError only when
     * present.
     */
    override fun parse(meta: ResponseMeta): GetInvoiceResponse {
        // Each known status maps to the constant of matching meaning. When invoice_status is
        // absent, the when yields null and the elvis substitutes TOKEN_RECEIVED_STATUS. So a
        // payload with no status reads as token received, not as initiated.
        val invoiceStatusMetai =
            when (invoiceStatus) {
                InvoiceStatus.Initiated -> InvoiceStatusMetai.INITIATED_STATUS
                InvoiceStatus.RequestedToken -> InvoiceStatusMetai.REQUESTED_TOKEN_STATUS
                InvoiceStatus.TokenReceived -> InvoiceStatusMetai.TOKEN_RECEIVED_STATUS
                InvoiceStatus.Accepted -> InvoiceStatusMetai.ACCEPTED_STATUS
                InvoiceStatus.PostConfirmOk -> InvoiceStatusMetai.POST_CONFIRM_OK_STATUS
                InvoiceStatus.PostConfirmFail -> InvoiceStatusMetai.POST_CONFIRM_FAIL_STATUS
                InvoiceStatus.Success -> InvoiceStatusMetai.SUCCESS_STATUS
                InvoiceStatus.Expired -> InvoiceStatusMetai.EXPIRED_STATUS
                // A when over a nullable enum used as a value must cover null to be exhaustive.
                // This branch passes null on so the elvis below can supply the default.
                null -> null
            } ?: InvoiceStatusMetai.TOKEN_RECEIVED_STATUS

        return GetInvoiceResponse(
            applicationName = applicationName,
            applicationCode = applicationCode,
            meta = meta,
            invoiceStatus = invoiceStatusMetai,
            invoiceDate = this.invoiceDate.orEmpty(),
            image = this.image,
            invoice =
                this.invoiceOrderContainer?.let { container ->
                    container.order
                        ?.let {
                            // The invoice field is null when the container is missing, and also
                            // when the container exists but its order is null. In that second case
                            // the container's isSubscription flag is dropped with it.
                            InvoiceOrder(
                                orderId = it.orderId,
                                purpose = it.purpose,
                                description = it.description,
                                amount = it.amount,
                                visualAmount = it.visualAmount,
                                currency = it.currency,
                                expirationDate = it.expirationDate,
                                bundle =
                                    it.bundle?.map {
                                        // This lambda's it shadows the order's it, so every field
                                        // here comes from the bundle item. A null bundle stays
                                        // null rather than becoming an empty list, unlike cards
                                        // and paymentMethods. quantity is wrapped into
                                        // InvoiceAmount only when present.
                                        InvoiceOrderBundleItem(
                                            positionId = it.positionId,
                                            name = it.name,
                                            quantity = it.quantity?.let { InvoiceAmount(it.value, it.measure) },
                                            itemAmount = it.itemAmount,
                                            itemCode = it.itemCode,
                                            itemPrice = it.itemPrice,
                                            currency = it.currency,
                                            image = it.image
                                        )
                                    }
                            )
                        }
                        ?.let {
                            // The container is referenced by name because it now means the mapped
                            // InvoiceOrder. A missing isSubscription flag defaults to false.
                            InvoiceModel(
                                order = it,
                                isSubscription = container.isSubscription ?: false
                            )
                        }
                },
            cards =
                this.cards?.map { c ->
                    InvoiceCard(
                        id = c.id,
                        maskedNumber = c.maskedNumber,
                        paymentSystem = c.paymentSystem,
                        paymentWay = c.paymentWay,
                        image = c.image,
                        bankInfo =
                            c.bankInfo?.let { InvoiceBankInfo(it.name.orEmpty(), it.countryCode, it.countryName, it.image) },
                        loyaltyAvailability = c.loyaltyAvailability ?: false,
                        loyalty =
                            c.loyalty?.let {
                                // Missing strings become non-null through orEmpty, and balance,
                                // minAmount and maxAmount default to 0. changeRate defaults to NaN
                                // instead of 0, so any numeric comparison against a missing rate
                                // is false; for example, changeRate > 0 is false. A card with no
                                // loyalty object gets null here, while loyaltyAvailability
                                // separately defaults to false.
                                InvoiceLoyalty(
                                    serviceCode = it.serviceCode.orEmpty(),
                                    serviceName = it.serviceName.orEmpty(),
                                    changeRate = it.changeRate ?: Double.NaN,
                                    balance = it.balance ?: 0,
                                    minAmount = it.minAmount ?: 0,
                                    maxAmount = it.maxAmount ?: 0,
                                    visualAmount = it.visualAmount.orEmpty(),
                                    action = it.action.orEmpty(),
                                    visualLabel = it.visualLabel.orEmpty()
                                )
                            }
                    )
                }.orEmpty(),
            paymentMethods =
                this.paymentMethodsContainer?.methods?.map {
                    // Each JSON method becomes exactly one AvailablePaymentMethod, in the same
                    // order. If payment_methods or its methods list is absent, the result is an
                    // empty list, not null.
                    AvailablePaymentMethod(
                        availablePaymentMethodType =
                            when (it.type) {
                                PaymentMethodType.SBERBANK -> AvailablePaymentMethodType.SBERBANK
                                PaymentMethodType.TBANK -> AvailablePaymentMethodType.TBANK
                                PaymentMethodType.SBP -> AvailablePaymentMethodType.SBP
                                PaymentMethodType.TINKOFF -> AvailablePaymentMethodType.TINKOFF
                                PaymentMethodType.INVITE -> AvailablePaymentMethodType.INVITE
                                PaymentMethodType.WEB_SBP -> AvailablePaymentMethodType.WEB_SBP
                                PaymentMethodType.NEW_CARD -> AvailablePaymentMethodType.NEW_CARD
                                // An entry whose type is null is kept with a null
                                // availablePaymentMethodType rather than filtered out. Consumers
                                // can therefore see methods of unknown type.
                                null -> null
                            },
                        action = it.action,
                        disclaimer = it.disclaimer
                    )
                }.orEmpty(),
            paymentInfo =
                this.paymentInfo?.let { p ->
                    PaymentInfo(
                        paymentDate = p.paymentDate,
                        paymentId = p.paymentId,
                        maskedPan = p.maskedPan,
                        expirationDate = p.expirationDate,
                        cardholderName = p.cardholderName,
                        cardImage = p.cardImage,
                        paymentSystem = p.paymentSystem,
                        paymentSystemImage = p.paymentSystemImage,
                        paymentOperator = p.paymentOperator,
                        paymentOperatorImage = p.paymentOperatorImage,
                        paymentParams =
                            p.paymentParams.let { pp ->
                                InvoicePaymentParams(
                                    type =
                                        when (pp?.find { it is PaymentParamCardType }?.let { (it as? PaymentParamCardType)?.type }) {
                                            // The card type comes from the first
                                            // PaymentParamCardType element in paymentParams; later
                                            // elements of that kind are ignored. The is check in
                                            // find and the as? cast test the same type, so the
                                            // cast cannot produce null for a found element.
                                            // paymentParams is read with a plain let, so an
                                            // InvoicePaymentParams object is always built, and its
                                            // three fields are null when the list is null.
                                            CardType.Master -> InvoicePaymentParamsCardTypes.MASTER
                                            CardType.Visa -> InvoicePaymentParamsCardTypes.VISA
                                            CardType.Maestro -> InvoicePaymentParamsCardTypes.MAESTRO
                                            CardType.MIR -> InvoicePaymentParamsCardTypes.MIR
                                            CardType.UPI -> InvoicePaymentParamsCardTypes.UPI
                                            CardType.Tinkoff -> InvoicePaymentParamsCardTypes.TINKOFF
                                            // Reached when paymentParams is null, when it holds no
                                            // card-type element, or when that element's type is
                                            // null.
                                            null -> null
                                        },
                                    paymentUrl = pp?.find { it is PaymentUrl }?.let { (it as? PaymentUrl)?.value },
                                    mailOrPhone =
                                        pp?.find { it is PaymentParamMailOrPhone }?.let { (it as? PaymentParamMailOrPhone)?.value }
                                )
                            },
                        paymentWay = p.paymentWay,
                        paymentWayCode = p.paymentWayCode,
                        paymentWayLogo = p.paymentWayLogo,
                        bankInfo =
                            p.bankInfo?.let { InvoiceBankInfo(it.name.orEmpty(), it.countryCode, it.countryName, it.image) },
                        deviceInfo =
                            p.deviceInfo?.let {
                                // The arguments are positional, so their order alone decides which
                                // constructor parameter receives each device field. Reordering
                                // either side would silently swap values of the same type.
                                InvoiceDeviceInfo(it.platformType, it.platformVersion, it.model, it.manufacturer, it.deviceId, it.surface, it.surfaceVersion)
                            },
                        loyaltyInfo =
                            p.loyaltyInfo?.let {
                                // These are also positional. No defaults are applied, so null
                                // service data or bonuses stay null here, unlike the card-level
                                // InvoiceLoyalty mapping above.
                                InvoiceAppliedLoyalty(
                                    it.serviceCode,
                                    it.serviceName,
                                    it.changeRate,
                                    it.paymentBonus,
                                    it.awardBonus,
                                    it.image
                                )
                            }
                    )
                },
            error = this.error?.let { ApiError(it.name, it.url, it.count) }
        )
    }
}
