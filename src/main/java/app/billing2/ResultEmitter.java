package app.billing2;

import app.models.TaskState;

import billing.ipc.PurchaseSink;

import kotlin.Unit;

public final class ResultEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object item;
    public final PurchaseSink sink;
    public final BillingStub stub;

    public ResultEmitter(PurchaseSink sink, BillingStub stub, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // A fresh instance is created on each call so that item belongs to one invocation.
      return ((ResultEmitter)this.create(item, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object item, kotlin.coroutines.Continuation completion) {
      ResultEmitter emitter = new ResultEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is handled.
      kotlin.ResultKt.throwOnFailure(result);
      TaskState state = (TaskState)this.item;
      PurchaseSink sink = this.sink;
      // A null sink skips delivery, but the coroutine still completes normally.
      if (sink != null) {
        // The state is converted with the auth-aware failure mapping before being delivered.
        sink.onFailure(this.stub.toFailureWithAuth(state));
      }

      return Unit.INSTANCE;
    }
}
