/*
 * Continuation that stores its resumed value and calls back into ConfigClient.resume.
 */
package app.plugins.config;

import continuation.Continuation2;

public final class ResumeContinuation extends Continuation2 {
   public Object result;
   public int stateFlags;
   public final ConfigClient owner;

   public ResumeContinuation(ConfigClient owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the highest bit of stateFlags, then calls resume with null and this continuation,
      // returning that call's result.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.resume((Object)null, this);
   }
}
