package app.update;

import app.ui.adapters.DateParser;

import collections.A_2;

public final class SessionObserver extends jc.i_2 implements qc.e_2 {
    public final UpdateViewModel session;

    public SessionObserver(UpdateViewModel session, hc.c_2 completion) {
      super(2, completion);
      this.session = session;
    }

    @Override
    public final Object invoke(Object syntax, Object completion) {
      return ((SessionObserver)this.create(syntax, (hc.c_2)completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final hc.c_2 create(Object value, hc.c_2 completion) {
      // Ignores the argument value, so each run depends only on the session.
      return new SessionObserver(this.session, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before anything is submitted.
      dc.a_2.f(result);
      UpdateViewModel session = this.session;
      // Submits a fresh UpdatesLoader for this session without waiting for it to finish.
      DateParser.submit(session, new UpdatesLoader(session, null));
      return A_2.a;
    }
}
