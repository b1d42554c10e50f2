package app.theme;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class WindowWidthClass {
    public static final List widthClasses;
    public final float thresholdDp;

    static {
        // The classes are listed in ascending threshold order, so a scan can take the first class
        // whose threshold the width is below.
        List list = CollectionsKt.listOf(new WindowWidthClass[]{MediumWidth.MEDIUM, ExpandedWidth.EXPANDED, UnboundedWidth.UNBOUNDED});
        widthClasses = list;
    }

    /** The class of a window dimension in dp: the first class whose threshold it is below. */
    public static WindowWidthClass of(float dp) {
        for (Object c : new WindowWidthClass[]{MediumWidth.MEDIUM, ExpandedWidth.EXPANDED, UnboundedWidth.UNBOUNDED}) {
            if (dp < ((WindowWidthClass) c).thresholdDp) return (WindowWidthClass) c;
        }
        return UnboundedWidth.UNBOUNDED;
    }

    public WindowWidthClass(float i) {
        this.thresholdDp = i;
    }
}
