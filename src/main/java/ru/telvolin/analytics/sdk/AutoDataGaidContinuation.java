/*
 * Saved state for the suspending getGaidCached call on AutoDataRepositoryImpl. It keeps the resume
 * value, the step label and the objects held across suspensions. invokeSuspend stores the incoming
 * value, flags the label and hands this frame back to getGaidCached.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.AutoDataRepositoryImpl", f = "AutoDataRepositoryImpl.kt", l = {622, 258}, m = "getGaidCached")
public final class AutoDataGaidContinuation extends ContinuationImpl {

    public Object result;

    public Mc.a_2 mutex;

    public AutoDataRepositoryImpl self;

    public int label;

    public final AutoDataRepositoryImpl repository;

    public AutoDataGaidContinuation(AutoDataRepositoryImpl autoDataRepository, Continuation<? super AutoDataGaidContinuation> continuation) {
        super(continuation);
        this.repository = autoDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Unlike the fingerprint frame, this re-entry needs no extra argument beyond the
        // repository and the frame itself.
        return AutoDataRepositoryImpl.getGaidCached(this.repository, this);
    }
}
