/*
 * Suspended state of OmData.join, also holding a second OmData in source. invokeSuspend saves the
 * result, flags resumption through label's sign bit, and re-enters join with null and itself.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class JoinContinuation extends ContinuationImpl {

    public final OmData owner;
    public int label;
    public Object result;
    public OmData source;

    public JoinContinuation(OmData cacheValidator, ContinuationImpl completion) {
        super(completion);
        this.owner = cacheValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return OmData.join(this.owner, null, this);
    }
}
