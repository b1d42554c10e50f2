/*
 * Suspended state of the owner's write call, with key and source fields kept between suspensions.
 * Resuming saves the result, sets label's sign bit to flag resumption, and re-enters write with
 * null and itself.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {

    public final OmData owner;
    public String key;
    public int label;
    public Object result;
    public OmData source;

    public WriteContinuation(OmData cacheValidator, ContinuationImpl completion) {
        super(completion);
        this.owner = cacheValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.write(null, this);
    }
}
