/*
 * Turns an invoice response either into an Invoice or into one of the payment error types, and
 * also builds such errors from API error data. toInvoice first requires invoice data, then checks
 * expiry, then checks status, and only when every check passes does it assemble cards, payment
 * ways and the selected instrument. The first failing check throws. The error builders copy the
 * user message, code, description and trace id, and they return the error for the caller to throw.
 * mapResult transforms only the content of a screen state and passes the other states through.
 */
package flow

import android.os.Build
import app.payment.CardPaymentWay
import app.payment.WelritecPaymentMethod
import app.payment.response.GetInvoiceResponse
import app.payment.response.WelritecInvoiceStatus
import app.payment.response.isPaymentCancelled
import app.payment.state.ContentState
import app.payment.state.ErrorState
import app.payment.state.Idle
import app.payment.state.Loading
import app.payment.state.ViewState as ScreenState
import api.ResponseMeta
import errors.ApiError as ResponseApiError
import payment.CardWithLoyalty
import payment.Invoice
import payment.Loyalty
import payment.PaymentInstrument
import payment.PaymentWay
import payment.PaymentWayType
import payment.SbolPay
import payment.Web
import payment.errors.AlreadyPayedError
import payment.errors.InsufficientFundsError
import payment.errors.InvoiceError
import payment.errors.InvoiceExpiredError
import payment.errors.InvoiceIsInProgressError
import payment.errors.PaymentCancelledError
import payment.errors.PaymentError
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object InvoicePaymentMapper {

    /**
     * The character class matches a single '*', 'X' or '}', so each one is replaced one for one;
     * "**** 1234" becomes "•••• 1234".
     */
    val maskPattern = "[*X}]".toRegex()

    fun toInvoice(response: GetInvoiceResponse, invoiceId: String): Invoice {
        val meta = response.meta
        // A response without invoice data throws InvoiceError before expiry or status are looked
        // at.
        val invoiceInfo = response.invoice ?: throw toPaymentRejection(response.error, meta)
        val traceId = meta.traceId
        // These fields may each be null, and every error thrown below reuses them.
        val code = response.error?.code
        val message = response.error?.userMessage
        val comment = response.error?.description

        // An expiration date that can't be parsed counts as expired.
        val expiredExceptionFilter = { current: Date ->
            try {
                // The X pattern letter for ISO 8601 zones is only accepted from API 24 onward, so
                // older devices take the Z-pattern branch.
                val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault())
                        .parse(invoiceInfo.order.expirationDate.orEmpty())
                } else {
                    var string = invoiceInfo.order.expirationDate.orEmpty()
                    // A trailing 'Z' becomes an RFC 822 zone offset
                    string = if (string.last() == 'Z') {
                        // replace clamps an end past the length, so only the final 'Z' is swapped,
                        // turning "…T10:00:00Z" into "…T10:00:00+0000".
                        StringBuilder(string.length + 4)
                            .append(string)
                            .replace(string.lastIndex, string.length + 4, "+0000")
                            .toString()
                    } else {
                        "00$string"
                    }
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                        .parse(string)
                }
                // The invoice counts as expired when its date lies before current; a null date is
                // also treated as expired.
                date?.before(current) ?: true
            } catch (e: ParseException) {
                true
            }
        }

        // Branch order matters: expiry is checked before status, so an invoice that is both
        // expired and paid reports InvoiceExpiredError.
        return when {
            expiredExceptionFilter(Date()) -> {
                throw InvoiceExpiredError(message, code, comment, traceId)
            }
            // Both statuses mean money is already taken or held.
            response.invoiceStatus == WelritecInvoiceStatus.SUCCESS ||
                response.invoiceStatus == WelritecInvoiceStatus.WAITING_FOR_CAPTURE -> {
                throw AlreadyPayedError(message, code, comment, traceId)
            }
            response.invoiceStatus.isPaymentCancelled() -> {
                throw PaymentCancelledError(message, code, comment, traceId)
            }
            // NEW always passes, and IN_PROCESS passes only when the error code is exactly 0.
            // IN_PROCESS with a null code or code 2 fails, as does every other status.
            response.invoiceStatus != WelritecInvoiceStatus.NEW &&
                    (response.invoiceStatus != WelritecInvoiceStatus.IN_PROCESS ||
                        response.error?.code != 0) -> {
                // Code 2 is reported as in progress; any other failing case becomes a generic
                // InvoiceError.
                if (response.error?.code == 2) {
                    throw InvoiceIsInProgressError(message, code, comment, traceId)
                }
                throw toPaymentRejection(response.error, meta)
            }
            else -> {
                val orderId = invoiceInfo.order.orderId.orEmpty()
                val imageUrl = response.image.orEmpty()
                // purpose wins over description, and an empty string is used when both are null.
                val description = invoiceInfo.order.purpose ?: invoiceInfo.order.description.orEmpty()
                val amount = invoiceInfo.order.amount
                val visualAmount = invoiceInfo.order.visualAmount.orEmpty()
                val currency = invoiceInfo.order.currency

                // Cards keep response order; the info text joins payment system and masked number
                // with a space.
                val availableCardsWithLoyalty = response.cards.map { card ->
                    CardWithLoyalty(
                        id = card.id.toString(),
                        info = listOf(card.paymentSystem, card.maskedNumber?.replace(maskPattern, "•")).joinToString(separator = " "),
                        image = card.image.orEmpty(),
                        bankName = card.bankInfo?.name.orEmpty(),
                        loyaltyAvailability = card.loyaltyAvailability,
                        loyalty = card.loyalty?.let { loyalty ->
                            Loyalty(
                                loyalty.minAmount,
                                loyalty.maxAmount,
                                loyalty.serviceCode,
                                loyalty.visualAmount,
                                loyalty.label,
                                loyalty.visualLabel
                            )
                        },
                        paymentWay = when (card.paymentWay) {
                            // Each enum value maps to a fixed int from 1 to 7, and a missing
                            // payment way maps to 0.
                            CardPaymentWay.RUSSIAN_CARD -> 1
                            CardPaymentWay.FOREIGN_CARD -> 2
                            CardPaymentWay.TBANK_PAY -> 3
                            CardPaymentWay.TINKOFF_PAY -> 4
                            CardPaymentWay.SBOL_PAY -> 5
                            CardPaymentWay.SBP_QR -> 6
                            CardPaymentWay.UNKNOWN -> 7
                            null -> 0
                        }
                    )
                }

                // mapNotNull drops TEST_ACTION and null methods, so paymentWays can be shorter
                // than response.methods or empty.
                val paymentWays = response.methods.mapNotNull { option ->
                    when (option.method) {
                        WelritecPaymentMethod.CARD -> PaymentWay(
                            type = PaymentWayType.CARD,
                            actionTitle = option.action,
                            disclaimer = option.disclaimer,
                        )
                        WelritecPaymentMethod.MOBILE -> PaymentWay(
                            type = PaymentWayType.MOBILE,
                            actionTitle = option.action,
                            disclaimer = option.disclaimer,
                        )
                        WelritecPaymentMethod.NEW -> PaymentWay(
                            type = PaymentWayType.NEW,
                            actionTitle = option.action,
                            disclaimer = option.disclaimer,
                        )
                        WelritecPaymentMethod.TINKOFF_PAY -> PaymentWay(
                            type = PaymentWayType.TINKOFFPAY,
                            actionTitle = option.action,
                            disclaimer = option.disclaimer,
                        )
                        WelritecPaymentMethod.SBOL_PAY -> PaymentWay(
                            type = PaymentWayType.SBOLPAY,
                            actionTitle = option.action,
                            disclaimer = option.disclaimer,
                        )
                        WelritecPaymentMethod.SBP -> PaymentWay(
                            type = PaymentWayType.SBP,
                            actionTitle = option.action,
                            disclaimer = option.disclaimer,
                        )
                        WelritecPaymentMethod.TEST_ACTION,
                        null -> null
                    }
                }.toList()

                // Only NEW and TEST_ACTION can yield an instrument, and only when the matching URL
                // is present; every other case leaves it null.
                val selectedPaymentInstrument: PaymentInstrument? = response.paymentInfo?.paymentInstrument?.let { instrumentInfo ->
                    when (instrumentInfo.type) {
                        WelritecPaymentMethod.CARD,
                        WelritecPaymentMethod.MOBILE,
                        WelritecPaymentMethod.TINKOFF_PAY,
                        WelritecPaymentMethod.SBOL_PAY,
                        WelritecPaymentMethod.SBP,
                        null -> null
                        WelritecPaymentMethod.NEW -> {
                            instrumentInfo.webUrl?.let { url ->
                                Web(
                                    url = url,
                                )
                            }
                        }
                        // TEST_ACTION maps to SbolPay using sbolPayUrl, not webUrl.
                        WelritecPaymentMethod.TEST_ACTION -> {
                            instrumentInfo.sbolPayUrl?.let { url ->
                                SbolPay(
                                    url = url,
                                )
                            }
                        }
                    }
                }

                // The first rule that holds wins. Any card with a loyalty object gives 3,
                // otherwise any card with loyaltyAvailability gives 2, and otherwise 1, which
                // includes an empty card list.
                val savedCardsInfo = when {
                    availableCardsWithLoyalty.find { it.loyalty != null } != null -> 3
                    availableCardsWithLoyalty.find { it.loyaltyAvailability } != null -> 2
                    else -> 1
                }

                Invoice(
                    invoiceId = invoiceId,
                    orderId = orderId,
                    icon = imageUrl,
                    title = description,
                    amountValue = amount,
                    visibleAmount = visualAmount,
                    currency = currency,
                    cards = availableCardsWithLoyalty,
                    paymentWays = paymentWays,
                    paymentInstrument = selectedPaymentInstrument,
                    loyaltyInfoState = savedCardsInfo,
                    isSubscription = invoiceInfo.isSubscription
                )
            }
        }
    }

    /**
     * The error is returned, not thrown; toInvoice throws it.
     */
    fun toPaymentRejection(error: ResponseApiError?, meta: ResponseMeta): InvoiceError {
        return InvoiceError(error?.userMessage, error?.code, error?.description, meta.traceId)
    }

    fun toPaymentFailure(error: ResponseApiError?, meta: ResponseMeta): InsufficientFundsError {
        return InsufficientFundsError(error?.userMessage, error?.code, error?.description, meta.traceId)
    }

    /**
     * Unlike the other builders, meta may be null here, which leaves the trace id null.
     */
    fun toPaymentStatusException(error: ResponseApiError?, meta: ResponseMeta?): PaymentError {
        return PaymentError(error?.userMessage, error?.code, error?.description, meta?.traceId)
    }

    /**
     * Only ContentState is rebuilt through function. The content is passed as T without a runtime
     * type check, because T is erased.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> ScreenState.mapResult(function: (T?) -> Any?): ScreenState {
        return when (this) {
            // Loading and Idle are objects without data, so they are returned as they are.
            Loading -> Loading
            Idle -> Idle
            is ContentState -> ContentState(function.invoke(content as? T))
            is ErrorState -> ErrorState(error)
        }
    }
}
