package app.billing2;

import kotlin.Unit;

public final class NoopCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public NoopCoroutine(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The argument value is ignored, so every instance carries no state.
      return new NoopCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
      // Builds a fresh coroutine for each call, then runs it immediately.
      return ((NoopCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows if result holds a failure, before the fixed string is returned.
      kotlin.ResultKt.throwOnFailure(result);
      return "70FHK195KRcoMCb7yMnATm5plHSMb9+lHXb2vEu/C+w=";
    }
}
