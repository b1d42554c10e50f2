package payment

import app.invoice.model.ActionParams

/**
 * Информация для подтверждения мобильного номера
 *
 * @param[actionParams] Информация для подтверждения мобильного номера
 */
data class MobileNumberVerificationInfoReceived(
    val actionParams: ActionParams
) : PaymentAction()
