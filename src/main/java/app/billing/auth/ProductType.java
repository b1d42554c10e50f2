/*
 * Four product kinds; Consumable has ordinal 0 and Application has ordinal 3.
 */
package app.billing.auth;

/**
 * Product categories; declaration order defines each ordinal.
 */
public enum ProductType {
    Consumable,
    NonConsumable,
    Subscription,
    Application;
}
