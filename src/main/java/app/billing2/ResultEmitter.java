package app.billing2;

import app.models.TaskState;

import callbacks.PurchaseSink;

import collections.A_2;

public final class ResultEmitter extends jc.i_2 implements qc.e_2 {
    public Object item;
    public final PurchaseSink sink;
    public final BillingStub stub;

    public ResultEmitter(PurchaseSink sink, BillingStub stub, hc.c_2 completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // A fresh instance is created on each call so that item belongs to one invocation.
      return ((ResultEmitter)this.create(item, (hc.c_2)completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final hc.c_2 create(Object item, hc.c_2 completion) {
      ResultEmitter emitter = new ResultEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is handled.
      dc.a_2.f(result);
      TaskState state = (TaskState)this.item;
      PurchaseSink sink = this.sink;
      // A null sink skips delivery, but the coroutine still completes normally.
      if (sink != null) {
        // The state is converted with the auth-aware failure mapping before being delivered.
        sink.onResult(BillingStub.toFailureWithAuth(this.stub, state));
      }

      return A_2.a;
    }
}
