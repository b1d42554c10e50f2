/*
 * Turns purchase history from the billing library into PurchaseRecord maps keyed by SKU and merges
 * them into stored records. The history response is posted to callbackExecutor as a BillingTask.
 * updateCache, which CallableTask mode 0 calls, stamps each record's lastSeen and then writes the
 * whole map into the storage obtained from cache.e().
 */
package app.billing;

import app.ui.adapters.Sync;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.yandex.metrica.impl.ob.b_2;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.l_2;

import db.ProductType;
import db.PurchaseRecord;
import db.PurchaseRecordSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
   public final String packageType;
   public final j_2 cache;
   public final Executor callbackExecutor;
   public final i_2 handler;
   public final BillingClient billingClient;
   public final Sync connection;
   public final Executor workerExecutor;

   public PurchaseHistoryListener(i_2 handler, Executor callbackExecutor, Executor workerExecutor, BillingClient billingClient, j_2 cache, String packageType, Sync connection, PurchaseRecordSource source) {
      this.handler = handler;
      this.callbackExecutor = callbackExecutor;
      this.workerExecutor = workerExecutor;
      this.billingClient = billingClient;
      this.cache = cache;
      this.packageType = packageType;
      this.connection = connection;
   }

   /**
    * records must be a HashMap of PurchaseRecord values, or the cast below throws. Example:
    * records for SKUs x and y with only x in activeSkus give x.lastSeen = now. y takes the
    * lastSeen stored for y, or keeps its own value if storage.a(y) returns null.
    */
   public final void updateCache(Map records, Map activeSkus) {
      l_2 storage = this.cache.e();
      long now = System.currentTimeMillis();

      for (PurchaseRecord record : (Collection<PurchaseRecord>)((HashMap)records).values()) {
         if (activeSkus.containsKey(record.sku)) {
            record.lastSeen = now;
         } else {
            PurchaseRecord stored = storage.a(record.sku);
            if (stored != null) {
               record.lastSeen = stored.lastSeen;
            }
         }
      }

      storage.a(records);
      if (!storage.a() && "inapp".equals(this.packageType)) {
         storage.b();
      }

   }

   /**
    * Each history entry becomes a PurchaseRecord with its SKU, token and purchase time and a final
    * argument of 0; if two entries share a SKU, the later one replaces the earlier in the map.
    */
   public final HashMap toPurchaseMap(List records) {
      HashMap purchases = new HashMap();

      for (PurchaseHistoryRecord record : (List<PurchaseHistoryRecord>)records) {
         ProductType type = b_2.d(this.packageType);
         String sku = record.getSku();
         String purchaseToken = record.getPurchaseToken();
         long purchaseTime = record.getPurchaseTime();
         PurchaseRecord purchase = new PurchaseRecord(type, sku, purchaseToken, purchaseTime, 0L);
         purchases.put(sku, purchase);
      }

      return purchases;
   }

   @Override
   public final void onPurchaseHistoryResponse(BillingResult result, List records) {
      BillingTask task = new BillingTask(this, result, records, 1);
      this.callbackExecutor.execute(task);
   }
}
