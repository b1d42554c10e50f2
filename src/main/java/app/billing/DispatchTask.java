/*
 * Runs one of seven small follow-up actions picked by kind, each reading its inputs from the
 * payload. Kinds 0 and 1 hand a listener to a Sync's addListener. Kind 2 and the default end a
 * billing connection. Kinds 3 to 5 pass a loader, DAO or companion to a CodecWrapper's process.
 */
package app.billing;

import app.companion.AppCompanion;
import app.store.data.AppDataLoader;
import app.store.data.AppStatusDao;
import app.ui.adapters.CodecWrapper;
import app.ui.adapters.ServiceHolder;
import app.ui.adapters.Sync;

import com.android.billingclient.api.BillingClient;

import db.BaseTask;

public final class DispatchTask extends BaseTask {
   public final int kind;
   public final Object payload;

   public DispatchTask(Object payload, int kind) {
      super();
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0: {
            // Payload layout matters: here first must be the BillingStateListener and third the
            // PurchaseHistoryListener, or the casts throw ClassCastException.
            BillingTask task = (BillingTask)this.payload;
            ((BillingStateListener)task.first).connection.addListener((PurchaseHistoryListener)task.third);
            return;
         }
         case 1: {
            // Kind 1 reverses the roles: third is the history listener whose Sync receives the
            // SkuDetailsListener held in first.
            BillingTask task = (BillingTask)this.payload;
            ((PurchaseHistoryListener)task.third).connection.addListener((SkuDetailsListener)task.first);
            return;
         }
         case 2:
            ((BillingClient)((Sync)this.payload).billingClient).endConnection();
            return;
         case 3: {
            BillingTask task = (BillingTask)this.payload;
            ((CodecWrapper)((ServiceHolder)task.first).codec).process((AppDataLoader)task.third);
            return;
         }
         case 4: {
            BillingTask task = (BillingTask)this.payload;
            ((CodecWrapper)((AppDataLoader)task.second).helper).process((AppStatusDao)task.first);
            return;
         }
         case 5: {
            ListenerTask task = (ListenerTask)this.payload;
            ((CodecWrapper)((AppStatusDao)task.first).pendingValues).process((AppCompanion)task.second);
            return;
         }
         default:
            ((BillingClient)((CodecWrapper)this.payload).billingClient).endConnection();
            return;
      }
   }
}
