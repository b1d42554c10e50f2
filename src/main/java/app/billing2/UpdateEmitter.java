package app.billing2;

import app.models.TaskState;

import callbacks.PurchasesListenerStub;

import collections.A_2;

public final class UpdateEmitter extends jc.i_2 implements qc.e_2 {
    public Object item;
    public final PurchasesListenerStub sink;
    public final BillingStub stub;

    public UpdateEmitter(PurchasesListenerStub sink, BillingStub stub, hc.c_2 completion) {
      super(2, completion);
      this.sink = sink;
      this.stub = stub;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
      // Each call creates a new instance so that item is scoped to one call.
      return ((UpdateEmitter)this.create(item, (hc.c_2)completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final hc.c_2 create(Object item, hc.c_2 completion) {
      UpdateEmitter emitter = new UpdateEmitter(this.sink, this.stub, completion);
      emitter.item = item;
      return emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in result before the item is processed.
      dc.a_2.f(result);
      TaskState state = (TaskState)this.item;
      PurchasesListenerStub sink = this.sink;
      // A null listener is skipped, and completion still returns unit.
      if (sink != null) {
        // The TaskState is converted with auth-aware failure mapping for the purchases listener.
        sink.onResult(BillingStub.toFailureWithAuth(this.stub, state));
      }

      return A_2.a;
    }
}
