package app.theme;

import app.collections2.CollectionIndexKt;

import java.util.List;

public abstract class WindowWidthClass {
    public static final List widthClasses;
    public final float thresholdDp;

    static {
        // The classes are listed in ascending threshold order, so a scan can take the first class
        // whose threshold the width is below.
        List list = CollectionIndexKt.listOf(new WindowWidthClass[]{MediumWidth.MEDIUM, ExpandedWidth.EXPANDED, UnboundedWidth.UNBOUNDED});
        widthClasses = list;
    }

    public WindowWidthClass(float i) {
        this.thresholdDp = i;
    }
}
