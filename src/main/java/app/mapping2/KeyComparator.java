/*
 * Orders VariantBase objects by their typeId using Kotlin's compareValues, which places a null
 * before any non-null value.
 */
package app.mapping2;

import java.util.Comparator;

import app.data.VariantBase;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Either argument that is not a VariantBase makes the cast throw ClassCastException.
        return ComparisonsKt.compareValues(((VariantBase) first).typeId(), ((VariantBase) second).typeId());
    }
}
