/*
 * Continuation that resumes AppDetailsViewModel.subscribeAppById: each resume stores the result
 * and re-enters it with null arguments and this same object.
 */
package app.details;

import app.mvi.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public AppDetailsViewModel owner;
    public FlowCollector collector;
    public Object result;
    public int label;

    public final AppDetailsViewModel viewModel;

    public StateContinuation(AppDetailsViewModel appDetailsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = appDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps label's lower bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return AppDetailsViewModel.subscribeAppById(this.viewModel, null, null, this);
    }
}
