/*
 * Maps payment errors to screen content. The three errors meaning the invoice can no longer be
 * paid give the Closed state, and each known error gets a fixed title. Anything else gets a
 * generic title that names the merchant when one is known.
 */
package app.ui4

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorAction
import payment.errors.AlreadyPayedError
import payment.errors.InsufficientFundsError
import payment.errors.InvoiceExpiredError
import payment.errors.PaymentCancelledError

/** What a payment error screen shows for an error, and whether it ends the payment. */
object ErrorViewStateMapper {
    /** An invoice that can no longer be paid closes the payment; other errors leave it open. */
    fun toViewState(error: Throwable?): ViewState = when (error) {
        is InvoiceExpiredError, is AlreadyPayedError, is PaymentCancelledError -> ViewState.Closed
        else -> ViewState.Default
    }

    /**
     * Insufficient funds has its own title but stays Default, so the payment remains open. A null
     * merchant ends the generic title without a merchant part.
     */
    fun toTitle(merchantName: String?, error: Throwable?): String = when (error) {
        is InvoiceExpiredError -> "Время оплаты счёта истекло"
        is AlreadyPayedError -> "Счёт уже оплачен"
        is PaymentCancelledError -> "Платёж отменён"
        is InsufficientFundsError -> "Недостаточно средств"
        else -> "Не удалось провести оплату" + (merchantName?.let { " в $it" } ?: "")
    }

    /**
     * Only the title goes into the message; toViewState chooses the view state separately.
     */
    fun map(merchantName: String?, error: Throwable?) = PaymentErrorAction.Message(toTitle(merchantName, error))
}
