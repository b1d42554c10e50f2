/*
 * Predicates that report whether a value is one of five showcase types, with one shared instance
 * per type. The id picks the type: 0 is NodeListA, 1 is BannerShowcase, 2 is
 * BannerScreenshotShowcase, 3 is AppsSuperShowcase and any other id is CompilationsShowcase.
 * invoke returns a boxed Boolean so the predicate fits the untyped Function1 shape.
 */
package app.mapping2;

import app.data.AppsSuperShowcase;
import app.data.BannerScreenshotShowcase;
import app.data.BannerShowcase;
import app.data.NodeListA;
import app.models.CompilationsShowcase;
import app.functions.Function1;

public final class TypeCheckPredicate implements Function1 {
    public static final TypeCheckPredicate firstTypeCheck = new TypeCheckPredicate(0);
    public static final TypeCheckPredicate secondTypeCheck = new TypeCheckPredicate(1);
    public static final TypeCheckPredicate thirdTypeCheck = new TypeCheckPredicate(2);
    public static final TypeCheckPredicate fourthTypeCheck = new TypeCheckPredicate(3);
    public static final TypeCheckPredicate fifthTypeCheck = new TypeCheckPredicate(4);
    public final int id;

    public TypeCheckPredicate(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // instanceof is false for null, so a null argument yields false for every id.
        switch (this.id) {
            case 0:
                return Boolean.valueOf(obj instanceof NodeListA);
            case 1:
                return Boolean.valueOf(obj instanceof BannerShowcase);
            case 2:
                return Boolean.valueOf(obj instanceof BannerScreenshotShowcase);
            case 3:
                return Boolean.valueOf(obj instanceof AppsSuperShowcase);
            default:
                return Boolean.valueOf(obj instanceof CompilationsShowcase);
        }
    }
}
