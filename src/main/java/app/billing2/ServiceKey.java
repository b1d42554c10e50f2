package app.billing2;

import serialization2.Index;

/**
 * Entry point of the app's graph that PurchaseSession looks up from the context: the payment token
 * data source.
 */
public interface ServiceKey {
  Index tokenDataSource();
}
