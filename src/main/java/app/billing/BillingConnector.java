/*
 * Builds a Play Billing client and starts connecting it as a BaseTask. The client is made from the
 * Context in tracker.b, with PlatformUtils as the purchases listener and pending purchases
 * enabled. It is wrapped in a Sync and handed, with the callback and two executors from the
 * tracker, to a BillingStateListener that receives the setup result once the connection attempt
 * ends.
 */
package app.billing;

import android.content.Context;

import androidx.appcompat.widget.y1_2;

import app.store.data.PlatformUtils;
import app.ui.adapters.Sync;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.i_2;

import db.BaseTask;

import java.util.concurrent.Executor;

public final class BillingConnector extends BaseTask {
   public final y1_2 tracker;
   public final i_2 billingCallback;

   public BillingConnector(y1_2 tracker, i_2 billingCallback) {
      this.tracker = tracker;
      this.billingCallback = billingCallback;
   }

   @Override
   public void run() {
      y1_2 tracker = this.tracker;
      BillingClient client = BillingClient.newBuilder((Context)tracker.b).setListener(new PlatformUtils()).enablePendingPurchases().build();
      // tracker.c becomes the callback executor and tracker.d the worker executor; both are cast
      // without checks, so other types throw ClassCastException here.
      Executor callbackExecutor = (Executor)tracker.c;
      Sync connection = new Sync(client);
      i_2 callback = this.billingCallback;
      Executor workerExecutor = (Executor)tracker.d;
      BillingStateListener listener = new BillingStateListener(callback, callbackExecutor, workerExecutor, client, tracker, connection);
      client.startConnection(listener);
   }
}
