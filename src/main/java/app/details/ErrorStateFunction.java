/*
 * Builds a state reducer that puts a captured AppWithStatus into one of three screen states,
 * chosen by kind; invoke reads the StateHolder's current state and returns a copy.
 */
package app.details;

import app.home.viewmodel.MainScreenState;
import app.models.AppWithStatus;
import app.mvi.StateHolder;
import app.startup.NewsDetailsState;
import kotlin.jvm.functions.Function1;

public final class ErrorStateFunction implements Function1 {
    public final AppWithStatus app;

    public final int kind;

    public ErrorStateFunction(AppWithStatus app, int i) {
        this.kind = i;
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects an AppDetailsScreenState and kind 1 a MainScreenState; every other value
        // goes to the NewsDetailsState branch. A holder whose state has a different type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                StateHolder holder = (StateHolder) obj;
                return AppDetailsScreenState.copy((AppDetailsScreenState) holder.state, false, false, false, this.app, null, false, null, null, false, false, false, false, false, false, null, null, 262124);
            }
            case 1: {
                StateHolder holder2 = (StateHolder) obj;
                return MainScreenState.copy((MainScreenState) holder2.state, false, false, null, false, false, null, false, this.app, null, null, false, null, 32511);
            }
            default: {
                StateHolder holder3 = (StateHolder) obj;
                return NewsDetailsState.copy((NewsDetailsState) holder3.state, this.app, null, false, false, null, 62);
            }
        }
    }
}
