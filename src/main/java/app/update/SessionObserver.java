/*
 * Suspend lambda that, when run, submits an orbit intent on the UpdateViewModel whose body is a
 * new UpdatesLoader. create ignores its value argument and captures only the session, and invoke
 * creates and runs a copy immediately. The lambda completes with Unit as soon as the intent is
 * submitted.
 */
package app.update;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.orbitmvi.orbit.syntax.simple.SimpleSyntaxKt;

public final class SessionObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateViewModel session;

    public SessionObserver(UpdateViewModel session, Continuation completion) {
      super(2, completion);
      this.session = session;
    }

    @Override
    public final Object invoke(Object syntax, Object completion) {
      return ((SessionObserver)this.create(syntax, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
      return new SessionObserver(this.session, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before the intent is submitted.
      ResultKt.throwOnFailure(result);
      UpdateViewModel session = this.session;
      // Only submits the intent; UpdatesLoader's work runs through orbit, not inside this lambda.
      SimpleSyntaxKt.intent(session, (Function2) new UpdatesLoader(session));
      return Unit.INSTANCE;
    }
}
