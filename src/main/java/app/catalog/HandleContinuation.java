/*
 * Suspended state of OmData.handle for one owner. invokeSuspend keeps the result, sets label's
 * sign bit to mark a resumption, and re-enters handle with a null argument and itself.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {

    public final OmData owner;
    public int label;
    public Object result;

    public HandleContinuation(OmData nodeHandler, ContinuationImpl completion) {
        super(completion);
        this.owner = nodeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return OmData.handle(this.owner, null, this);
    }
}
