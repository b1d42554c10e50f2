/*
 * Suspended state of OmData.apply for one owner, with a count kept between suspensions. Resuming
 * stores the result, sets label's sign bit to mark a resumed call, and re-enters apply with null
 * and 0.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class ApplyContinuation extends ContinuationImpl {

    public final OmData owner;
    public int count;
    public Object result;
    public int label;

    public ApplyContinuation(OmData group, ContinuationImpl completion) {
        super(completion);
        this.owner = group;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | 0x80000000;
        return OmData.apply(this.owner, null, 0, this);
    }
}
