/*
 * Compose callback for the incompatible-install screen. When finishActivity is true it closes the
 * activity. Otherwise it launches InstallFailureCoroutine on DispatcherHolder.background, in the
 * scope returned by Y_2.h for the activity. Either way it returns Unit.
 */
package app.install.recovery;

import app.coroutine.state.BuildersKt;
import app.coroutine.state.DispatcherHolder;

import androidx.lifecycle.Y_2;

import collections.Unit;

import market.ruplay.store.views.IncompatibleInstallActivity;

import functions.ComposeCallback;

public final class IncompatibleInstallCallback2 implements ComposeCallback {
    public final boolean finishActivity;
    public final IncompatibleInstallActivity activity;

    public IncompatibleInstallCallback2(boolean flag, IncompatibleInstallActivity incompatibleInstallActivity) {
        this.finishActivity = flag;
        this.activity = incompatibleInstallActivity;
    }

    @Override
    public final Object invoke() {
        // The flag is fixed at construction, so each instance always takes the same branch.
        if (this.finishActivity) {
            this.activity.finish();
        } else {
            IncompatibleInstallActivity incompatibleInstallActivity = this.activity;
            int stability = IncompatibleInstallActivity.stability;
            BuildersKt.launch(Y_2.h(incompatibleInstallActivity), DispatcherHolder.background, null, new InstallFailureCoroutine(incompatibleInstallActivity, null), 2);
        }
        return Unit.INSTANCE;
    }
}
