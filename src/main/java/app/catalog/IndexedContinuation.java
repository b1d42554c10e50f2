/*
 * Suspended state of the owner's fetchIndexed call, with an index field kept between suspensions.
 * Resuming stores the result, sets label's sign bit to flag resumption, and re-enters fetchIndexed
 * with null and 0.
 */
package app.catalog;

import catalogdata.OmData;
import coroutines.ContinuationImpl;

public final class IndexedContinuation extends ContinuationImpl {

    public final OmData owner;
    public Object result;
    public int index;
    public int label;

    public IndexedContinuation(OmData protoConverter, ContinuationImpl completion) {
        super(completion);
        this.owner = protoConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.fetchIndexed(null, 0, this);
    }
}
