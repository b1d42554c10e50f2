package app.update;

import app.models.App;

import collections.A_2;

public final class UpdateApplier extends jc.i_2 implements qc.e_2 {
    public final UpdateViewModel session;
    public final App update;

    public UpdateApplier(UpdateViewModel session, App update, hc.c_2 completion) {
      super(2, completion);
      this.session = session;
      this.update = update;
    }

    @Override
    public final Object invoke(Object syntax, Object completion) {
      return ((UpdateApplier)this.create(syntax, (hc.c_2)completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final hc.c_2 create(Object value, hc.c_2 completion) {
      // Ignores the argument value and carries over both the session and the App being opened.
      return new UpdateApplier(this.session, this.update, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result, so the app is not opened after an upstream failure.
      dc.a_2.f(result);
      // Opens the given App through the session's use case.
      this.session.openAppUseCase.execute(this.update);
      return A_2.a;
    }
}
