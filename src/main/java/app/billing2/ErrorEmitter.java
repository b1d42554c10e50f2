package app.billing2;

import app.models.TaskState;

import billing.ipc.PurchaseSink;

import kotlin.Unit;

public final class ErrorEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object item;
    public final PurchaseSink sink;
    public final BillingStub stub;

    public ErrorEmitter(PurchaseSink sink, BillingStub stub, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // Each call creates a new instance that holds its own item.
      return ((ErrorEmitter)this.create(item, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object item, kotlin.coroutines.Continuation completion) {
      ErrorEmitter emitter = new ErrorEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is processed.
      kotlin.ResultKt.throwOnFailure(result);
      TaskState state = (TaskState)this.item;
      PurchaseSink sink = this.sink;
      // With no sink the item is dropped and completion still returns unit.
      if (sink != null) {
        // Uses the same auth-aware conversion as ResultEmitter.
        sink.onFailure(this.stub.toFailureWithAuth(state));
      }

      return Unit.INSTANCE;
    }
}
