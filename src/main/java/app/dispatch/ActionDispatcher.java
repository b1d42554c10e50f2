/*
 * Runnable that sends one of a SkinDivController's two action lists to its action handler, with
 * the controller's current view as the target.
 */
package app.dispatch;

import carousel.DivActionModel;

import divview.DivViewHost;

import java.util.List;

public final class ActionDispatcher implements Runnable {
    public final SkinDivController owner;
    public final int mode;

    public ActionDispatcher(SkinDivController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // mode 0 runs the skin actions, any other mode the highlight actions
    @Override
    public final void run() {
        // The list and the view are read from the controller when run is called, not when this
        // dispatcher is built. Any change made before the run therefore takes effect.
        switch (this.mode) {
            case 0: {
                SkinDivController owner = this.owner;
                List skinDivActions = owner.skinDivActions;
                // A null list does nothing; an empty list also does nothing.
                if (skinDivActions != null) {
                    for (DivActionModel skinDivAction : (List<DivActionModel>) skinDivActions) {
                        // The view is read again for each action, so an action is skipped, not
                        // failed, whenever the view is null at that moment.
                        DivViewHost view = owner.skinDiv2View;
                        if (view != null) {
                            owner.skinActionHandler.handleAction(skinDivAction, view);
                        }
                    }
                }
                return;
            }
            default: {
                // Same as mode 0, but it walks highlightDivActions; the handler and the target
                // view are shared with the skin branch.
                SkinDivController owner = this.owner;
                List highlightDivActions = owner.highlightDivActions;
                if (highlightDivActions != null) {
                    for (DivActionModel highlightDivAction : (List<DivActionModel>) highlightDivActions) {
                        DivViewHost view = owner.skinDiv2View;
                        if (view != null) {
                            owner.skinActionHandler.handleAction(highlightDivAction, view);
                        }
                    }
                }
                return;
            }
        }
    }
}
