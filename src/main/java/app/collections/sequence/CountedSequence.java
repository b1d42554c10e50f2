/*
 * Skips the first count elements of a source sequence; drop and take fold further skips or the
 * 20-element limit into one wrapper over that source instead of stacking wrappers.
 */
package app.collections.sequence;

import app.collections2.SequenceIterator;

import java.util.Iterator;

public final class CountedSequence implements Sequence, DroppableSequence {
   public final Sequence source;
   public final int count;

   public CountedSequence(Sequence source, int count) {
      this.source = source;
      this.count = count;
      if(count < 0) {
         String message = "count must be non-negative, but was " + count + '.';
         throw new IllegalArgumentException(message.toString());
      }
   }

   public final Sequence drop(int amount) {
      int total = this.count + amount;
      CountedSequence result;
      // A negative sum means the int addition overflowed, as with count 2147483647 plus 1, so this
      // sequence is wrapped instead of merged.
      if(total < 0) {
         result = new CountedSequence(this, amount);
      } else {
         result = new CountedSequence(this.source, total);
      }

      return result;
   }

   public final Iterator iterator() {
      return new SequenceIterator(this);
   }

   public final Sequence take() {
      int start = this.count;
      int end = start + 20;
      Sequence result;
      // On overflow the limit wraps this sequence; otherwise elements count to count + 20 of
      // source are taken.
      if(end < 0) {
         result = new PrefixSequence(this);
      } else {
         result = new SubSequence(this.source, start, end);
      }

      return result;
   }
}
