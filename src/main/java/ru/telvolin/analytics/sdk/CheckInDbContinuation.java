/*
 * Carries the suspended state of PreferenceRepositoryImpl.checkInDb between suspension points: the
 * repository it runs on, a label for the current step and the value the coroutine was last resumed
 * with. On resumption, invokeSuspend stores that value, flags the label and calls checkInDb again
 * with this same object, so the call continues from the step it stopped at.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: PreferenceRepositoryImpl.kt */
@DebugMetadata(c = "ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepositoryImpl", f = "PreferenceRepositoryImpl.kt", l = {72, 75}, m = "checkInDb")
public final class CheckInDbContinuation extends ContinuationImpl {
    public PreferenceRepositoryImpl L$0;
    public int I$0;
    public Object result;
    public int label;
    public final PreferenceRepositoryImpl this$0;

    public CheckInDbContinuation(PreferenceRepositoryImpl preferenceRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set and the low step bits stay as they are, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return PreferenceRepositoryImpl.checkInDb(this.this$0, this);
    }
}
