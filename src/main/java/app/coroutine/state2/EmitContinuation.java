/*
 * Continuation that saves the value it is resumed with and re-enters the owner's emit call.
 */
package app.coroutine.state2;

import app.flow2.ValueCollector;

import continuation.Continuation2;

import coroutine.Completion;

public final class EmitContinuation extends Continuation2 {
   public Object result;
   public int stateFlags;
   public final ValueCollector owner;

   public EmitContinuation(ValueCollector owner, Completion completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the highest bit of stateFlags, then calls emit with null and this continuation;
      // whatever emit returns becomes this method's result.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
