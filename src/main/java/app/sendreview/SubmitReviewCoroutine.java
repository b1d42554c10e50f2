/*
 * Suspend lambda that, when run, starts a ReviewObserveContinuation for the captured
 * ScreenshotSerializer through DateParser.launch and then finishes with Unit. invoke builds a
 * fresh copy through create and runs its body once; create ignores the FlowReceiver and carries
 * over only the ScreenshotSerializer.
 */
package app.sendreview;

import app.ui.adapters.DateParser;
import collections.ResultKt;
import collections.Unit;
import continuation.Continuation;
import coroutines.SuspendLambda;
import flowreceiver.FlowReceiver;
import functions.Function2;

public final class SubmitReviewCoroutine extends SuspendLambda implements Function2 {

    public final ScreenshotSerializer navigator;

    public SubmitReviewCoroutine(ScreenshotSerializer send_review_screenshot_vm, Continuation continuation) {
        // Arity 2 covers the FlowReceiver and the continuation that invoke receives.
        super(2, continuation);
        this.navigator = send_review_screenshot_vm;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SubmitReviewCoroutine(this.navigator, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitReviewCoroutine send_review_screenshot_vm = (SubmitReviewCoroutine)
                this.create((FlowReceiver) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded, so invoke always returns Unit to its caller.
        send_review_screenshot_vm.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, so nothing is launched in that case.
        ResultKt.throwOnFailure(obj);

        ScreenshotSerializer nav = this.navigator;

        DateParser.launch(nav, new ReviewObserveContinuation(nav, null));

        return Unit.INSTANCE;
    }
}
