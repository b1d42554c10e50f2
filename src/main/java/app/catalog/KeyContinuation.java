/*
 * Suspended state of OmData.fetchByKey. Resuming keeps the result, sets label's sign bit so the
 * call counts as a resumption, and re-enters fetchByKey with null and 0.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class KeyContinuation extends ContinuationImpl {

    public final OmData owner;
    public int label;
    public Object result;

    public KeyContinuation(OmData pair, ContinuationImpl completion) {
        super(completion);
        this.owner = pair;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return OmData.fetchByKey(this.owner, null, 0, this);
    }
}
