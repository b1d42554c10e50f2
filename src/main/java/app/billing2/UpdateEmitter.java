package app.billing2;

import app.models.TaskState;

import billing.ipc.PurchasesListenerStub;

import kotlin.Unit;

public final class UpdateEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object item;
    public final PurchasesListenerStub sink;
    public final BillingStub stub;

    public UpdateEmitter(PurchasesListenerStub sink, BillingStub stub, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // Each call creates a new instance so that item is scoped to one call.
      return ((UpdateEmitter)this.create(item, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object item, kotlin.coroutines.Continuation completion) {
      UpdateEmitter emitter = new UpdateEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is processed.
      kotlin.ResultKt.throwOnFailure(result);
      TaskState state = (TaskState)this.item;
      PurchasesListenerStub sink = this.sink;
      // A null listener is skipped, and completion still returns unit.
      if (sink != null) {
        // The TaskState is converted with auth-aware failure mapping for the purchases listener.
        sink.onFailure(this.stub.toFailureWithAuth(state));
      }

      return Unit.INSTANCE;
    }
}
