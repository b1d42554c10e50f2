/*
 * Holds the suspended state of LoaderCalls.update: the repository and list kept across a
 * suspension, plus the label and the resumed result.
 */
package app.store.data;

import hc.Continuation;
import j.LoaderCalls;
import java.util.List;
import jc.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public AppDataLoader repository;
   public List list;

   public UpdateContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as a resume, so update reads its state from this
      // object instead of the null arguments.
      this.labelBits |= Integer.MIN_VALUE;
      return LoaderCalls.update(null, null, this);
   }
}
