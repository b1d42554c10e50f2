package payment.card.ui;

public final class LoyaltyStateHolder {
    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean ready;
}
