package app.push;

import coroutines.ContinuationImpl;
import errors.ResponseException2;

public final class CallbackContinuation extends ContinuationImpl {

    public final PushTokenRegistrar owner;
    public int label;
    public Object result;
    public ResponseException2 sink;

    public CallbackContinuation(PushTokenRegistrar push, ContinuationImpl completion) {
        super(completion);
        this.owner = push;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so register continues from the saved
        // state instead of starting anew.
        this.label |= 0x80000000;
        // The null argument is ignored on resume; the state lives in this object.
        return this.owner.register(null, this);
    }
}
