package app.details;

import app.models.Rate;
import app.util.CommonUtils;
import java.util.Comparator;

/**
 * Sorts by rate in descending order: the arguments are swapped before compareRate is called.
 */
public final class PageComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CommonUtils.compareRate(((Rate) obj2).rate, ((Rate) obj).rate);
    }
}
