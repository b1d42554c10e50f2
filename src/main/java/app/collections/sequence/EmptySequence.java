/*
 * Shared sequence with no elements; dropping or taking from it returns the same INSTANCE, and
 * iteration uses a shared empty iterator.
 */
package app.collections.sequence;

import app.collections2.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {
   public static final EmptySequence INSTANCE = new EmptySequence();

   public final Sequence drop(int amount) {
      return INSTANCE;
   }

   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   public final Sequence take() {
      return INSTANCE;
   }
}
