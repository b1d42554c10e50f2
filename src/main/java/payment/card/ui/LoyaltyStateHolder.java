package payment.card.ui;

public final class LoyaltyStateHolder {
    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean ready;
    /** The selected card's loyalty offer is shown (hidden again when another card is picked). */
    public volatile boolean isShown;
}
