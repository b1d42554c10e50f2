/*
 * Receives SKU detail results and reads currently owned purchases for one product type. The
 * details response is posted to callbackExecutor as a BillingTask of kind 3, and queryPurchases
 * offers a synchronous lookup from the client, keyed by SKU.
 */
package app.billing;

import app.ui.adapters.Sync;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.yandex.metrica.impl.ob.j_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
   public final BillingClient billingClient;
   public final Executor callbackExecutor;
   public final Map cachedSkus;
   public final Sync connection;
   public final String packageType;
   public final CallableTask skuCache;
   public final j_2 updatePolicy;

   public SkuDetailsListener(String packageType, Executor callbackExecutor, BillingClient billingClient, j_2 updatePolicy, CallableTask skuCache, Map cachedSkus, Sync connection) {
      this.packageType = packageType;
      this.callbackExecutor = callbackExecutor;
      this.billingClient = billingClient;
      this.updatePolicy = updatePolicy;
      this.skuCache = skuCache;
      this.cachedSkus = cachedSkus;
      this.connection = connection;
   }

   /**
    * Returns an empty map unless the client reports response code 0 (OK) with a non-null list; on
    * duplicate SKUs the later purchase replaces the earlier.
    */
   public final HashMap queryPurchases() {
      HashMap purchases = new HashMap();
      Purchase.PurchasesResult result = this.billingClient.queryPurchases(this.packageType);
      List purchasesList = result.getPurchasesList();
      if (result.getResponseCode() == 0 && purchasesList != null) {
         for (Purchase purchase : (List<Purchase>)purchasesList) {
            purchases.put(purchase.getSku(), purchase);
         }
      }

      return purchases;
   }

   @Override
   public final void onSkuDetailsResponse(BillingResult result, List details) {
      // Deferring to callbackExecutor keeps the handling out of the billing library's callback.
      BillingTask task = new BillingTask(3, this, result, details);
      this.callbackExecutor.execute(task);
   }
}
