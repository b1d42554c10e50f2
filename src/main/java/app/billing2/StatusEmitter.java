package app.billing2;

import app.models.TaskState;

import billing.ipc.ProductsListenerStub;

import kotlin.Unit;

public final class StatusEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object item;
    public final ProductsListenerStub sink;
    public final BillingStub stub;

    public StatusEmitter(ProductsListenerStub sink, BillingStub stub, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // Each call creates a new instance so that item is never shared.
      return ((StatusEmitter)this.create(item, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object item, kotlin.coroutines.Continuation completion) {
      StatusEmitter emitter = new StatusEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is processed.
      kotlin.ResultKt.throwOnFailure(result);
      TaskState state = (TaskState)this.item;
      ProductsListenerStub sink = this.sink;
      // A null listener is skipped, and the emitter still completes with unit.
      if (sink != null) {
        // The TaskState is converted with auth-aware failure mapping for the products listener.
        sink.onFailure(this.stub.toFailureWithAuth(state));
      }

      return Unit.INSTANCE;
    }
}
