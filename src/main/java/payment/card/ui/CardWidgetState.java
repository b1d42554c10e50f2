/*
 * Immutable value of three visibility flags for a card widget. Instances are compared flag by
 * flag, hashed with the usual multiplier of 31 and printed under the label CardWidgetStateVO.
 */
package payment.card.ui;

public final class CardWidgetState {

    public final boolean changePaymentWayVisible, cardViewRadioBtnVisible, cardViewChevronVisible;

    public CardWidgetState(boolean changePaymentWayVisible, boolean cardViewRadioBtnVisible, boolean cardViewChevronVisible) {
        this.changePaymentWayVisible = changePaymentWayVisible;
        this.cardViewRadioBtnVisible = cardViewRadioBtnVisible;
        this.cardViewChevronVisible = cardViewChevronVisible;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof CardWidgetState)) {
            return false;
        } else {
            CardWidgetState other = (CardWidgetState) that;
            // Flags are checked in the order they are declared, and the first difference returns
            // false.
            if (changePaymentWayVisible != other.changePaymentWayVisible) {
                return false;
            } else if (cardViewRadioBtnVisible != other.cardViewRadioBtnVisible) {
                return false;
            } else {
                return cardViewChevronVisible == other.cardViewChevronVisible;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0: all true gives (1*31+1)*31+1 = 993, all false gives 0, and
        // only the last flag true gives 1.
        int i = (this.changePaymentWayVisible ? 1 : 0) * 31;
        i += this.cardViewRadioBtnVisible ? 1 : 0;
        i = i * 31;
        return i + (this.cardViewChevronVisible ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("CardWidgetStateVO(changePaymentWayVisible=").append(this.changePaymentWayVisible).append(", cardViewRadioBtnVisible=").append(this.cardViewRadioBtnVisible).append(", cardViewChevronVisible=").append(this.cardViewChevronVisible).append(')').toString();
    }
}
