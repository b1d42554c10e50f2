package app.billing.auth;

/**
 * Product categories; declaration order defines each ordinal.
 */
public enum ProductType2 {
    Consumable,
    NonConsumable,
    Subscription,
    Application;
}
