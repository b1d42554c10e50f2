/*
 * Wraps one of two view-model actions as a no-argument Kotlin function, chosen by kind at
 * construction; invoke runs it and returns Unit.
 */
package app.details;

import app.navigation.SideEffectsKt;
import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public ActionLambda(AppDetailsViewModel appDetailsViewModel, int i) {
        this.kind = i;
        this.viewModel = appDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        AppDetailsViewModel appDetailsViewModel;
        // Kind 0 launches the result handler with its flag true; any other kind, negatives
        // included, hands a fresh EmptyResultEmitter to collectSafely.
        switch (kind) {
            case 0: {
                appDetailsViewModel = this.viewModel;
                CommonUtils.launch(appDetailsViewModel, new ResultHandlerCoroutine(appDetailsViewModel, true, null));
                return Unit.INSTANCE;
            }
            default: {
                appDetailsViewModel = this.viewModel;
                SideEffectsKt.collectSafely(appDetailsViewModel, new EmptyResultEmitter(2, null));
                return Unit.INSTANCE;
            }
        }
    }

    public final AppDetailsViewModel viewModel;

    public final int kind;
}
