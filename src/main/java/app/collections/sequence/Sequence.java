/*
 * Minimal sequence contract: anything that can supply an Iterator over its elements.
 */
package app.collections.sequence;

import java.util.Iterator;

public interface Sequence {
   Iterator iterator();
}
