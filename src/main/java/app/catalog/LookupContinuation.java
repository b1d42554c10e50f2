/*
 * Suspended state of OmData.lookup. On resume it saves the incoming result, sets label's sign bit
 * to mark a resumed call, and re-enters lookup passing null and itself.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {

    public final OmData owner;
    public int label;
    public Object result;

    public LookupContinuation(OmData firstNotNull, ContinuationImpl completion) {
        super(completion);
        this.owner = firstNotNull;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return OmData.lookup(this.owner, null, this);
    }
}
