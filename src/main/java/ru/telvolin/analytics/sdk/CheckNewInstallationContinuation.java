/*
 * Carries the suspended state of TrackerControllerImpl.checkNewInstallation: the controller, a
 * step label and the last resumed value. On resumption, invokeSuspend saves that value, flags the
 * label and calls checkNewInstallation again with this same object, so the work continues from the
 * recorded step instead of starting over.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: TrackerControllerImpl.kt */
@DebugMetadata(c = "ru.telvolin.analytics.sdk.tracker.TrackerControllerImpl", f = "TrackerControllerImpl.kt", l = {231, 233}, m = "checkNewInstallation")
public final class CheckNewInstallationContinuation extends ContinuationImpl {
    public TrackerControllerImpl L$0;
    public Object result;
    public int label;
    public final TrackerControllerImpl this$0;

    public CheckNewInstallationContinuation(TrackerControllerImpl trackerControllerImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = trackerControllerImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Ors in the sign bit without touching the step bits; label 0 becomes 0x80000000 and label
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return TrackerControllerImpl.checkNewInstallation(this.this$0, this);
    }
}
