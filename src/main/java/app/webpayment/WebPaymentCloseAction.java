/*
 * Stateless PaymentState subtype reached through its shared INSTANCE.
 */
package app.webpayment;

import state.PaymentState;

public final class WebPaymentCloseAction extends PaymentState {
    public static final WebPaymentCloseAction INSTANCE = new WebPaymentCloseAction();
}
