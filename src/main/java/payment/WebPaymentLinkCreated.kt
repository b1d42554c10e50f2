package payment

/**
 * Предоставлена ссылка на веб версию платежа
 *
 * @property webPaymentLink ссылка на веб-версию платежа
 */
data class WebPaymentLinkCreated(
    val webPaymentLink: String
) : PaymentAction()
