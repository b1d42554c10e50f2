package app.details;

import app.models.Rate;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders Rate objects by descending rate, since the arguments are swapped: rates 3 and 5 put 5
 * first.
 */
public final class PageComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Rate) obj2).rate, ((Rate) obj).rate);
    }
}
