/*
 * Views the source elements from startIndex up to endIndex; drop and take return narrowed copies
 * over the same source or the empty sequence, so chained calls never wrap one SubSequence in
 * another.
 */
package app.collections.sequence;

import iteration.SubSequenceIterator;

import java.util.Iterator;

import pipeline.ToStringHelper;

import strings.HashUtils;

public final class SubSequence implements Sequence, DroppableSequence {
   public final Sequence source;
   public final int startIndex;
   public final int endIndex;

   public SubSequence(Sequence source, int startIndex, int endIndex) {
      this.source = source;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      // Bounds are checked after the fields are set; a negative start or end, or an end below
      // start, throws IllegalArgumentException.
      if(startIndex < 0) {
         String message = ToStringHelper.formatMessage(startIndex, "startIndex should be non-negative, but is ");
         throw new IllegalArgumentException(message.toString());
      } else if(endIndex < 0) {
         String message = ToStringHelper.formatMessage(endIndex, "endIndex should be non-negative, but is ");
         throw new IllegalArgumentException(message.toString());
      } else if(endIndex < startIndex) {
         String message = HashUtils.describeRange(endIndex, startIndex, "endIndex should be not less than startIndex, but was ", " < ");
         throw new IllegalArgumentException(message.toString());
      }
   }

   public final Sequence drop(int amount) {
      Sequence result;
      // Drop moves the start forward: with start 3 and end 10, an amount of 7 or more yields the
      // empty sequence, while 2 gives indices 5 to 10.
      if(amount >= this.endIndex - this.startIndex) {
         result = EmptySequence.INSTANCE;
      } else {
         result = new SubSequence(this.source, this.startIndex + amount, this.endIndex);
      }

      return result;
   }

   public final Iterator iterator() {
      return new SubSequenceIterator(this);
   }

   public final Sequence take() {
      Sequence result;
      // A window of 20 or fewer elements already fits the limit; a wider one starting at 3 is cut
      // to indices 3 to 23.
      if(20 >= this.endIndex - this.startIndex) {
         result = this;
      } else {
         result = new SubSequence(this.source, this.startIndex, this.startIndex + 20);
      }

      return result;
   }
}
