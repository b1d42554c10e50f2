/*
 * Suspend lambda that launches one stored App through the UpdateViewModel's open-app handler.
 * create copies the session and the update and ignores its value argument, and invoke runs a fresh
 * copy immediately. invokeSuspend calls launchApp once and then completes with Unit.
 */
package app.update;

import app.models.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateViewModel session;
    public final App update;

    public UpdateApplier(UpdateViewModel session, App update, Continuation completion) {
      super(2, completion);
      this.session = session;
      this.update = update;
    }

    @Override
    public final Object invoke(Object syntax, Object completion) {
      return ((UpdateApplier)this.create(syntax, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
      return new UpdateApplier(this.session, this.update, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before the app is launched.
      ResultKt.throwOnFailure(result);
      // The same update is launched each time a copy of this lambda runs.
      this.session.getOpenApp().launchApp(this.update);
      return Unit.INSTANCE;
    }
}
