/*
 * Binder interface with one call that sends a product's payment result.
 */
package billing.ipc;

import android.os.IInterface;

import market.ruplay.store.core.billing.model.PaymentResult;

public interface BillingServerInterface extends IInterface {
    void sendPaymentResult(String productId, PaymentResult paymentResult);
}
