/*
 * Wraps an optional accessibility delegate. Each accessibility callback goes to that delegate when
 * it is present, and to default behaviour when it is null. Depending on the method, the fallback
 * is either the inherited defaultDelegate or the superclass implementation. After node info is
 * initialized, by whichever path, infoCallback is invoked with the host and the wrapped info.
 */
package app.view2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import app.ui.callbacks.InfoCallback;
import app.view.ViewAccessibilityDelegate;
import app.view.accessibility.NodeInfoWrapper;

import collections.Unit;

public final class AccessibilityDelegateProxy extends ViewAccessibilityDelegate {
   /**
    * May be null; every override checks it before use.
    */
   public final ViewAccessibilityDelegate delegate;
   public final InfoCallback infoCallback;

   public AccessibilityDelegateProxy(ViewAccessibilityDelegate delegate, InfoCallback infoCallback) {
      this.delegate = delegate;
      this.infoCallback = infoCallback;
   }

   @Override
   public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      ViewAccessibilityDelegate delegate = this.delegate;
      boolean handled;
      if (delegate != null) {
         handled = delegate.dispatchPopulateAccessibilityEvent(host, event);
      } else {
         // Without a delegate this call goes to defaultDelegate rather than to super.
         handled = defaultDelegate.dispatchPopulateAccessibilityEvent(host, event);
      }

      return handled;
   }

   @Override
   public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
      // A delegate that returns no provider is treated like no delegate, so the superclass
      // provider is used in both cases.
      ViewAccessibilityDelegate delegate = this.delegate;
      AccessibilityNodeProviderCompat provider;
      if (delegate != null) {
         AccessibilityNodeProviderCompat delegateProvider = delegate.getAccessibilityNodeProvider(host);
         if (delegateProvider != null) {
            provider = delegateProvider;
            return provider;
         }
      }

      provider = super.getAccessibilityNodeProvider(host);
      return provider;
   }

   @Override
   public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      ViewAccessibilityDelegate delegate = this.delegate;
      // handled is Unit.instance only when the delegate ran; null triggers the superclass fallback
      // below, so exactly one of the two runs.
      Unit handled;
      if (delegate != null) {
         delegate.onInitializeAccessibilityEvent(host, event);
         handled = Unit.instance;
      } else {
         handled = null;
      }

      if (handled == null) {
         super.onInitializeAccessibilityEvent(host, event);
      }

   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
      ViewAccessibilityDelegate delegate = this.delegate;
      Unit handled = null;
      if (delegate != null) {
         delegate.onInitializeAccessibilityNodeInfo(host, info);
         handled = Unit.instance;
      }

      if (handled == null) {
         // The fallback receives the platform node info taken from info.nodeInfo, while the
         // delegate receives the wrapper itself.
         defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
      }

      // Runs after either branch, so the callback sees node info already filled in by the delegate
      // or by the default.
      this.infoCallback.invoke(host, info);
   }

   @Override
   public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      ViewAccessibilityDelegate delegate = this.delegate;
      Unit handled;
      if (delegate != null) {
         delegate.onPopulateAccessibilityEvent(host, event);
         handled = Unit.instance;
      } else {
         handled = null;
      }

      if (handled == null) {
         super.onPopulateAccessibilityEvent(host, event);
      }

   }

   @Override
   public boolean onRequestSendAccessibilityEvent(ViewGroup group, View child, AccessibilityEvent event) {
      ViewAccessibilityDelegate delegate = this.delegate;
      boolean allowed;
      if (delegate != null) {
         allowed = delegate.onRequestSendAccessibilityEvent(group, child, event);
      } else {
         // When a delegate exists, it alone decides whether the event may be sent.
         allowed = defaultDelegate.onRequestSendAccessibilityEvent(group, child, event);
      }

      return allowed;
   }

   @Override
   public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
      ViewAccessibilityDelegate delegate = this.delegate;
      boolean performed;
      if (delegate != null) {
         // The delegate's answer is returned as is; super is consulted only when there is no
         // delegate.
         performed = delegate.performAccessibilityAction(host, action, arguments);
      } else {
         performed = super.performAccessibilityAction(host, action, arguments);
      }

      return performed;
   }

   @Override
   public void sendAccessibilityEvent(View host, int eventType) {
      ViewAccessibilityDelegate delegate = this.delegate;
      Unit handled;
      if (delegate != null) {
         delegate.sendAccessibilityEvent(host, eventType);
         handled = Unit.instance;
      } else {
         handled = null;
      }

      if (handled == null) {
         // As in the other void overrides, the superclass handles the event only when no delegate
         // is set.
         super.sendAccessibilityEvent(host, eventType);
      }

   }

   @Override
   public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
      ViewAccessibilityDelegate delegate = this.delegate;
      Unit handled;
      if (delegate != null) {
         delegate.sendAccessibilityEventUnchecked(host, event);
         handled = Unit.instance;
      } else {
         handled = null;
      }

      if (handled == null) {
         super.sendAccessibilityEventUnchecked(host, event);
      }

   }
}
