/*
 * Holds the suspended state of AutoDataRepository.getAppSetId, keeping the repository in L$0 and a
 * Mutex in L$1 between suspensions.
 */
package ru.telvolin.analytics.sdk;

import coroutines.Continuation2;

import coroutines.internal.ContinuationImpl;
import coroutines.internal.DebugMetadata;

import semaphore.Mutex;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.AutoDataRepositoryImpl", f = "AutoDataRepositoryImpl.kt", l = {622, 159, 160}, m = "getAppSetId")
public final class GetAppSetIdContinuation extends ContinuationImpl {
    public AutoDataRepository L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final AutoDataRepository this$0;

    public GetAppSetIdContinuation(AutoDataRepository autoDataRepository, Continuation2<? super GetAppSetIdContinuation> continuation) {
        super(continuation);
        this.this$0 = autoDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters getAppSetId with this object so the call
        // continues as a resume.
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepository.getAppSetId(this.this$0, this);
    }
}
