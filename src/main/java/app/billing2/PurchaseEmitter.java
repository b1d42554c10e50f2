package app.billing2;

import app.models.TaskState;

import billing.ipc.PurchaseListenerStub;

import kotlin.Unit;

public final class PurchaseEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object item;
    public final PurchaseListenerStub sink;
    public final BillingStub stub;

    public PurchaseEmitter(PurchaseListenerStub sink, BillingStub stub, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // Each call creates a new instance so that item stays per invocation.
      return ((PurchaseEmitter)this.create(item, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object item, kotlin.coroutines.Continuation completion) {
      PurchaseEmitter emitter = new PurchaseEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is processed.
      kotlin.ResultKt.throwOnFailure(result);
      TaskState state = (TaskState)this.item;
      PurchaseListenerStub sink = this.sink;
      // A null listener is skipped, and the coroutine still returns unit.
      if (sink != null) {
        // The TaskState is converted with auth-aware failure mapping for the purchase listener.
        sink.onFailure(this.stub.toFailureWithAuth(state));
      }

      return Unit.INSTANCE;
    }
}
