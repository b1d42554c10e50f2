/*
 * MediationAd that also accepts VariableResult subscriptions, lists them, and can be released.
 */
package app.event.bus;

import ads.MediationAd;

import imageloading.VariableResult;

import java.util.List;

public interface SubscriptionHost extends MediationAd {
   void subscribe(VariableResult result);

   List getSubscriptions();

   void release();
}
