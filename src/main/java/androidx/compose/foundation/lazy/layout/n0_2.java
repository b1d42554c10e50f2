/*
 * A node holding an X_2 value, whose traversal key is the fixed class-name string returned by m,
 * so traversals can find it by that key.
 */
package androidx.compose.foundation.lazy.layout;

import app.filter.ScreenshotSerializer;
import node.TraverseKeyNode;

public final class n0_2 extends ScreenshotSerializer implements TraverseKeyNode {
    public X_2 o;
    
    @Override
    public final Object m() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
