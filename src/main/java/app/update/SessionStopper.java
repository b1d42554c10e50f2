/*
 * Suspend lambda that ends the analytics session of an UpdateViewModel; SessionCloser launches it
 * through ItemsLoader.
 */
package app.update;

import collections.A_2;

public final class SessionStopper extends jc.i_2 implements qc.e_2 {
    public final UpdateViewModel session;

    public SessionStopper(UpdateViewModel session, hc.c_2 completion) {
      super(2, completion);
      this.session = session;
    }

    @Override
    public final Object invoke(Object syntax, Object completion) {
      return ((SessionStopper)this.create(syntax, (hc.c_2)completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final hc.c_2 create(Object value, hc.c_2 completion) {
      // The value argument is ignored; only the session is carried over.
      return new SessionStopper(this.session, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // The result is passed to dc.a_2.f before the session is ended.
      dc.a_2.f(result);
      this.session.analytics.endSession();
      return A_2.a;
    }
}
