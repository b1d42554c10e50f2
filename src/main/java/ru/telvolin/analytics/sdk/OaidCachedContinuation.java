/*
 * Holds the suspended state of AutoDataRepository.getOaidCached between resumptions. The fields
 * keep the cached value, the lock, the last result and the resume point across suspensions, and
 * invokeSuspend resumes by calling getOaidCached again with this same object.
 */
package ru.telvolin.analytics.sdk;

import sync.Mutex;

@continuations.DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.AutoDataRepositoryImpl", f = "AutoDataRepositoryImpl.kt", l = {622, 269}, m = "getOaidCached")
public final class OaidCachedContinuation extends continuations.Continuation2 {
    public AutoDataRepository oaidCache;
    public Mutex mutex;

    public Object result;

    // Resume point inside getOaidCached; its sign bit is also used as a flag, see invokeSuspend.
    public int label;

    public final AutoDataRepository repository;


    public OaidCachedContinuation(AutoDataRepository repository, coroutines.Continuation2<? super OaidCachedContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the sign bit of label tells getOaidCached that it is being resumed with this
        // existing continuation and should not create a new one.
        int i = label | Integer.MIN_VALUE;
        label = i;
        this.result = obj;

        return AutoDataRepository.getOaidCached(repository, this);
    }

}
