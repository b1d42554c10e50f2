/*
 * Stateless PaymentState subtype with two separate shared objects, INSTANCE and RETRY_INSTANCE.
 */
package app.webpayment;

import state.PaymentState;

public final class WebPaymentCancelAction extends PaymentState {
    public static final WebPaymentCancelAction INSTANCE = new WebPaymentCancelAction();
    public static final WebPaymentCancelAction RETRY_INSTANCE = new WebPaymentCancelAction();
}
