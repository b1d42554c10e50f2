package app.billing2;

import app.models.TaskState;

import callbacks.PurchaseSink;

import collections.A_2;

public final class ErrorEmitter extends jc.i_2 implements qc.e_2 {
    public Object item;
    public final PurchaseSink sink;
    public final BillingStub stub;

    public ErrorEmitter(PurchaseSink sink, BillingStub stub, hc.c_2 completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // Each call creates a new instance that holds its own item.
      return ((ErrorEmitter)this.create(item, (hc.c_2)completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final hc.c_2 create(Object item, hc.c_2 completion) {
      ErrorEmitter emitter = new ErrorEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is processed.
      dc.a_2.f(result);
      TaskState state = (TaskState)this.item;
      PurchaseSink sink = this.sink;
      // With no sink the item is dropped and completion still returns unit.
      if (sink != null) {
        // Uses the same auth-aware conversion as ResultEmitter.
        sink.onResult(BillingStub.toFailureWithAuth(this.stub, state));
      }

      return A_2.a;
    }
}
