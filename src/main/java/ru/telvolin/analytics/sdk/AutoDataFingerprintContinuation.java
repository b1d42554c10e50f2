/*
 * Saved state for the suspending getFingerprint call on AutoDataRepositoryImpl, so the call can
 * continue after it suspends. The fields keep the value it is resumed with, the step it reached
 * and the objects it holds across suspensions. invokeSuspend then calls getFingerprint again with
 * this frame.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.AutoDataRepositoryImpl", f = "AutoDataRepositoryImpl.kt", l = {622, 625}, m = "getFingerprint")
public final class AutoDataFingerprintContinuation extends ContinuationImpl {

    public Object result;

    public Mc.a_2 mutex;

    public AutoDataRepositoryImpl self;

    public I3.d_2 source;

    public int label;

    // Repository whose getFingerprint this frame resumes; it is set once in the constructor.
    public final AutoDataRepositoryImpl repository;

    public AutoDataFingerprintContinuation(AutoDataRepositoryImpl autoDataRepository, Continuation<? super AutoDataFingerprintContinuation> continuation) {
        super(continuation);
        this.repository = autoDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The second argument is passed as null, and the state needed to continue travels in this
        // frame.
        return AutoDataRepositoryImpl.getFingerprint(this.repository, null, this);
    }
}
