package app.installer2;

import app.ui.adapters.DateParser;
import callbacks.ComposeCallback;
import collections.EmptyResult;

/**
 * One class serves several callbacks. The index, fixed at construction, selects the action, and
 * every branch returns EmptyResult.INSTANCE.
 */
public final class ActionLambda implements ComposeCallback {

    public final int index;

    public final SettingsViewModel owner;

    public ActionLambda(SettingsViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // Indices 0 to 3 all run the same update check.
            case 0: {
                owner.checkForUpdates();
                return EmptyResult.INSTANCE;
            }
            case 1: {
                this.owner.checkForUpdates();
                return EmptyResult.INSTANCE;
            }
            case 2: {
                this.owner.checkForUpdates();
                return EmptyResult.INSTANCE;
            }
            case 3: {
                this.owner.checkForUpdates();
                return EmptyResult.INSTANCE;
            }
            case 4: {
                // Indices 4 to 8 each launch a different job on the owner; only index 7 passes the
                // owner into its job.
                DateParser.launch(owner, new ResetJob(2, null));
                return EmptyResult.INSTANCE;
            }
            case 5: {
                DateParser.launch(owner, new WifiInstallResolver(2, null));
                return EmptyResult.INSTANCE;
            }
            case 6: {
                DateParser.launch(owner, new StandardInstallResolver(2, null));
                return EmptyResult.INSTANCE;
            }
            case 7: {
                DateParser.launch(owner, new StartupSequence(owner, null));
                return EmptyResult.INSTANCE;
            }
            case 8: {
                DateParser.launch(owner, new FallbackInstallResolver(2, null));
                return EmptyResult.INSTANCE;
            }
        }
        // Any other index, including negative values and values above 8, launches this resolver.
        DateParser.launch(owner, new InstallPolicyResolver(2, null));
        return EmptyResult.INSTANCE;
    }
}
