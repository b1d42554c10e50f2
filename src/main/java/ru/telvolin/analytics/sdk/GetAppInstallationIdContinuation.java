/*
 * Holds the suspended state of AutoDataRepository.getAppInstallationId. The repository and a Mutex
 * are kept in L$0 and L$1 across suspension, and label records where to resume.
 */
package ru.telvolin.analytics.sdk;

import coroutines.Continuation2;

import coroutines.internal.ContinuationImpl;
import coroutines.internal.DebugMetadata;

import semaphore.Mutex;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.AutoDataRepositoryImpl", f = "AutoDataRepositoryImpl.kt", l = {622, 379}, m = "getAppInstallationId")
public final class GetAppInstallationIdContinuation extends ContinuationImpl {
    public AutoDataRepository L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final AutoDataRepository this$0;

    public GetAppInstallationIdContinuation(AutoDataRepository autoDataRepository, Continuation2<? super GetAppInstallationIdContinuation> continuation) {
        super(continuation);
        this.this$0 = autoDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering getAppInstallationId with this same object,
        // so the call is handled as a resume and not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepository.getAppInstallationId(this.this$0, this);
    }
}
