/*
 * Receives the outcome of the billing connection attempt and moves its handling onto the callback
 * executor. It carries the callback, both executors, the client and the Sync connection forward,
 * so the follow-up task has everything it needs from a single object.
 */
package app.billing;

import app.ui.adapters.Sync;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;

import java.util.concurrent.Executor;

public final class BillingStateListener implements BillingClientStateListener {
   public final i_2 billingCallback;
   public final BillingClient billingClient;
   public final Executor callbackExecutor;
   public final j_2 preferences;
   public final Sync connection;
   public final Executor workerExecutor;

   public BillingStateListener(i_2 billingCallback, Executor callbackExecutor, Executor workerExecutor, BillingClient billingClient, j_2 preferences, Sync connection) {
      this.billingCallback = billingCallback;
      this.callbackExecutor = callbackExecutor;
      this.workerExecutor = workerExecutor;
      this.billingClient = billingClient;
      this.preferences = preferences;
      this.connection = connection;
   }

   @Override
   public void onBillingServiceDisconnected() {
   }

   @Override
   public void onBillingSetupFinished(BillingResult result) {
      // The result is wrapped in a ListenerTask of kind 0 and run on callbackExecutor, so no work
      // happens inside the billing library's own callback.
      ListenerTask task = new ListenerTask(this, result, 0);
      this.callbackExecutor.execute(task);
   }
}
