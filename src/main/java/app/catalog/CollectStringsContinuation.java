/*
 * Suspended state of OmData.collectStrings. Its public fields give collectStrings room to keep an
 * iterator, a map entry, collections, several strings, a ShowcaseEntity, an outer OmData and an
 * index between suspensions. Resuming records the incoming value in lastValue, sets the sign bit
 * of stateBits to flag a resumed call, and re-enters collectStrings with null and 0 for its
 * ordinary arguments.
 */
package app.catalog;

import app.showcase.db.ShowcaseEntity;
import catalogdata.OmData;
import coroutines.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CollectStringsContinuation extends ContinuationImpl {

    public final OmData owner;
    public Object lastValue;
    public int stateBits;
    public Iterator iterator;
    public Collection items;
    public String key;
    public Map.Entry entry;
    public String value;
    public ShowcaseEntity source;
    public String text;
    public String prefix;
    public Collection list;
    public int index;
    public OmData outer;
    public String suffix;

    public CollectStringsContinuation(OmData unpackAny, ContinuationImpl completion) {
        super(completion);
        this.owner = unpackAny;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.stateBits = this.stateBits | 0x80000000;
        return OmData.collectStrings(this.owner, null, 0, this);
    }
}
