/*
 * Value object recording whether a review was sent; equality, hash and text form all depend only
 * on sentReview.
 */
package app.sendreview;

public final class SendReviewNavigateBack {

    public final boolean sentReview;

    public SendReviewNavigateBack(boolean sentReview) {
        this.sentReview = sentReview;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SendReviewNavigateBack)) {
            return false;
        } else {
            return this.sentReview == ((SendReviewNavigateBack) obj).sentReview;
        }
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this hash
        // matches Boolean.valueOf(sentReview).hashCode().
        return this.sentReview ? 1231 : 1237;
    }

    public final String toString() {
        return "SendReviewNavigateBack(sentReview=" + this.sentReview + ")";
    }
}
