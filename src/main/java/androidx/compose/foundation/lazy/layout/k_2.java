/*
 * Holds three fixed float values and a check on a holder's index range.
 */
package androidx.compose.foundation.lazy.layout;

import ads.parse.MultiHolder;

public abstract class k_2 {
    public static final float b = 1500;
    public static final float a = 2500;
    public static final float c = 50;
    
    public static final boolean a(final MultiHolder intSize) {
        final int firstVisibleIndex = intSize.getStartIndex();
        // This is true only when the start index is 0 or below and the last index is at least 0.
        // For example, start 0 and last 5 gives true, while start 3 gives false.
        return intSize.getLastIndex() >= 0 && firstVisibleIndex <= 0;
    }
}
