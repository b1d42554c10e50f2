/*
 * Looks up a Layout by id and hands out the shared Layout serializer.
 */
package app.models;

import kotlin.Lazy;
import java.util.List;
import java.util.NoSuchElementException;
import kotlinx.serialization.KSerializer;

public final class LayoutCompanion {
    /**
     * Scans the three values linearly; an id with no match, such as 4, throws
     * NoSuchElementException instead of returning null.
     */
    public static Layout findById(int id) {
        for (Layout layout : (List<Layout>) Layout.values) {
            if (layout.id == id) {
                return layout;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final KSerializer<Layout> serializer() {
        return (KSerializer<Layout>) ((Lazy) Layout.serializerLazy).getValue();
    }
}
