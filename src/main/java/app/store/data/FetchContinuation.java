/*
 * Holds the suspended state of LoaderCalls.fetch: the repository and app list kept across a
 * suspension, plus the label and the resumed result.
 */
package app.store.data;

import hc.Continuation;
import j.LoaderCalls;
import java.util.ArrayList;
import jc.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public AppDataLoader repository;
   public ArrayList apps;

   public FetchContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as a resume, so fetch takes its state from this
      // object instead of the null arguments.
      this.labelBits |= Integer.MIN_VALUE;
      return LoaderCalls.fetch(null, null, null, this);
   }
}
