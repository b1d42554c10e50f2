/*
 * Tracks which hosts belong to each lifecycle owner under a single lock. It attaches one shared
 * observer to an owner's lifecycle the first time that owner is seen.
 */
package app.view2;

import androidx.lifecycle.w_2;

import app.collections2.CollectionUtils;
import app.details.AppDetailsNavigator;

import collections.Unit;

import java.util.HashMap;
import java.util.Set;

public final class LifecycleObserverRegistry {
   public final HashMap observers;
   public final Object lock;
   public final AppDetailsNavigator observer;

   public LifecycleObserverRegistry() {
      this.observers = new HashMap();
      this.lock = new Object();
      this.observer = new AppDetailsNavigator(this, 1);
   }

   /**
    * Returns Unit.instance for a new owner. Otherwise it returns Boolean.valueOf of the set add,
    * which is false when the host is already present, or null if the owner maps to a null set.
    */
   public final Object addObserver(w_2 owner, DivViewHost host) {
      Object result;
      synchronized (this.lock) {
         if (this.observers.containsKey(owner)) {
            Set hosts = (Set)this.observers.get(owner);
            result = hosts != null ? Boolean.valueOf(hosts.add(host)) : null;
         } else {
            this.observers.put(owner, CollectionUtils.setOf(new DivViewHost[]{host}));
            owner.getLifecycle().a(this.observer);
            result = Unit.instance;
         }
      }

      return result;
   }
}
