package app.billing2;

import collections.A_2;

public final class NoopCoroutine extends jc.i_2 implements qc.e_2 {
    public NoopCoroutine(int arity, hc.c_2 completion) {
      super(arity, completion);
    }

    @Override
    public final hc.c_2 create(Object value, hc.c_2 completion) {
      // The argument value is ignored, so every instance carries no state.
      return new NoopCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
      // Builds a fresh coroutine for each call, then runs it immediately.
      return ((NoopCoroutine)this.create(scope, (hc.c_2)completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows if result holds a failure, before the fixed string is returned.
      dc.a_2.f(result);
      return "70FHK195KRcoMCb7yMnATm5plHSMb9+lHXb2vEu/C+w=";
    }
}
