/*
 * Sequence that can skip leading elements and cut itself to a prefix.
 */
package app.collections.sequence;

public interface DroppableSequence extends Sequence {
   Sequence drop(int amount);

   Sequence take();
}
