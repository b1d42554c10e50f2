/*
 * Runs one of two actions for a Presenter, chosen by mode. Mode 0 sets up side effects, and any
 * other value starts a safe collection running RefreshJob. Both paths return Unit.
 */
package ui.screen;

import app.navigation.SideEffectsKt;

import collections.Unit;

import functions.Function0;

public final class ActionTask implements Function0 {
    public final int mode;
    public final Presenter screen;

    public ActionTask(Presenter presenter, int i) {
        this.mode = i;
        this.screen = presenter;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                SideEffectsKt.initSideEffects(screen);
                return Unit.INSTANCE;
            default:
                Presenter p = screen;
                // getClass throws NullPointerException for a null presenter before collectSafely
                // runs.
                p.getClass();
                SideEffectsKt.collectSafely(p, new RefreshJob(p, null));
                return Unit.INSTANCE;
        }
    }
}
