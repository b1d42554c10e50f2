/*
 * Limits a source sequence to at most its first 20 elements, so take returns this unchanged.
 */
package app.collections.sequence;

import app.collections2.SequenceIterator;

import java.util.Iterator;

public final class PrefixSequence implements Sequence, DroppableSequence {
   public final Sequence source;

   public PrefixSequence(Sequence source) {
      this.source = source;
   }

   public final Sequence drop(int amount) {
      Sequence result;
      // Dropping 20 or more leaves nothing; a smaller amount, such as 5, keeps indices 5 to 20 of
      // source.
      if(amount >= 20) {
         result = EmptySequence.INSTANCE;
      } else {
         result = new SubSequence(this.source, amount, 20);
      }

      return result;
   }

   public final Iterator iterator() {
      return new SequenceIterator(this);
   }

   public final Sequence take() {
      return this;
   }
}
