/*
 * Suspended state of OmData.initialize, also holding a second OmData in source. Resuming records
 * the result, sets label's sign bit to mark a resumed call, and re-enters initialize with null and
 * itself.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {

    public final OmData owner;
    public int label;
    public Object result;
    public OmData source;

    public InitContinuation(OmData cacheValidator, ContinuationImpl completion) {
        super(completion);
        this.owner = cacheValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return OmData.initialize(this.owner, null, this);
    }
}
