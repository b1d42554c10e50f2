/*
 * Builds a state reducer that writes one captured boolean into one of six state types, picked by
 * kind. invoke reads the StateHolder's current state and returns a copy: kinds 0 and 1 target
 * AppDetailsScreenState, 2 RegisterState, 3 ScreenState, 4 and 5 UpdatesState, 6 MainScreenState,
 * and any other value ComposeUiState.
 */
package app.details;

import app.compose.ui.ComposeUiState;
import app.home.viewmodel.MainScreenState;
import app.models.AppWithStatus;
import app.mvi.StateHolder;
import app.register.RegisterState;
import app.subscription.ScreenState;
import app.update2.UpdatesState;
import kotlin.jvm.functions.Function1;

public final class StatusActionFunction implements Function1 {
    public final boolean flag;
    public final int kind;

    public StatusActionFunction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                StateHolder holder = (StateHolder) obj;
                // The flag lands in a different copy position here than in kind 1, so the two
                // kinds change different fields.
                return AppDetailsScreenState.copy((AppDetailsScreenState) holder.state, false, false, false, null, null, this.flag, null, null, false, false, false, false, false, false, null, null, 262079);
            }
            case 1: {
                StateHolder holder2 = (StateHolder) obj;
                AppDetailsScreenState currentState = (AppDetailsScreenState) holder2.state;
                AppWithStatus appWithStatus = currentState.app;
                // True when no app is loaded or its info has a null isOwn; an app whose isOwn is
                // false gives false.
                boolean isOwnMissing = (appWithStatus != null ? appWithStatus.info.isOwn : null) == null;
                return AppDetailsScreenState.copy(currentState, this.flag, isOwnMissing, false, null, null, false, null, null, false, false, false, false, false, false, null, null, 262140);
            }
            case 2: {
                StateHolder holder3 = (StateHolder) obj;
                return RegisterState.copy((RegisterState) holder3.state, null, null, null, null, false, this.flag, null, 95);
            }
            case 3: {
                StateHolder holder4 = (StateHolder) obj;
                return ScreenState.copy((ScreenState) holder4.state, this.flag, null, null, 30);
            }
            case 4: {
                StateHolder holder5 = (StateHolder) obj;
                // Kinds 4 and 5 both write the flag first; kind 4 also passes true in the next two
                // positions, kind 5 passes false.
                return UpdatesState.copy((UpdatesState) holder5.state, this.flag, true, true, null, false, null, null, 1016);
            }
            case 5: {
                StateHolder holder6 = (StateHolder) obj;
                return UpdatesState.copy((UpdatesState) holder6.state, this.flag, false, false, null, false, null, null, 1022);
            }
            case 6: {
                StateHolder holder7 = (StateHolder) obj;
                // Besides the flag, the second position is forced to true.
                return MainScreenState.copy((MainScreenState) holder7.state, this.flag, true, null, false, false, null, false, null, null, null, false, null, 32764);
            }
            default: {
                StateHolder holder8 = (StateHolder) obj;
                // A holder whose state is not the type its kind expects throws ClassCastException.
                return ComposeUiState.copy((ComposeUiState) holder8.state, this.flag, false, null, null, 30);
            }
        }
    }
}
