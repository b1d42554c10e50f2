/*
 * Suspended state of OmData.merge. invokeSuspend records the result, sets label's sign bit to mark
 * the call as resumed, and re-enters merge with null for its ordinary argument.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {

    public final OmData owner;
    public int label;
    public Object result;

    public MergeContinuation(OmData cacheValidator, ContinuationImpl completion) {
        super(completion);
        this.owner = cacheValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return OmData.merge(this.owner, null, this);
    }
}
