/*
 * Maps a fixed action index to work on a SettingsViewModel: indices 0 to 3 call checkForUpdates
 * directly, and every other index submits an orbit intent carrying a resolver, job or sequence
 * object chosen by that index.
 */
package app.installer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.orbitmvi.orbit.syntax.simple.SimpleSyntaxKt;

/**
 * One class serves several callbacks. The index, fixed at construction, selects the action, and
 * every branch returns Unit.INSTANCE.
 */
public final class ActionLambda implements Function0<Unit> {

    /**
     * Set once in the constructor; indices 0 through 3 all lead to the same checkForUpdates call.
     */
    public final int index;

    public final SettingsViewModel owner;

    public ActionLambda(SettingsViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (index) {
            case 0: {
                owner.checkForUpdates();
                return Unit.INSTANCE;
            }
            case 1: {
                this.owner.checkForUpdates();
                return Unit.INSTANCE;
            }
            case 2: {
                this.owner.checkForUpdates();
                return Unit.INSTANCE;
            }
            case 3: {
                this.owner.checkForUpdates();
                return Unit.INSTANCE;
            }
            case 4: {
                // Each intent branch passes a new instance to the orbit simple-syntax intent
                // builder, cast to the raw Function2 type that the builder takes.
                SimpleSyntaxKt.intent(owner, (Function2) new ResetJob());
                return Unit.INSTANCE;
            }
            case 5: {
                SimpleSyntaxKt.intent(owner, (Function2) new WifiInstallResolver());
                return Unit.INSTANCE;
            }
            case 6: {
                SimpleSyntaxKt.intent(owner, (Function2) new StandardInstallResolver());
                return Unit.INSTANCE;
            }
            case 7: {
                // Only this branch passes the owner itself into the object it builds.
                SimpleSyntaxKt.intent(owner, (Function2) new StartupSequence(owner));
                return Unit.INSTANCE;
            }
            case 8: {
                SimpleSyntaxKt.intent(owner, (Function2) new FallbackInstallResolver());
                return Unit.INSTANCE;
            }
        }
        // Any index outside 0 to 8, negatives included, falls through to InstallPolicyResolver.
        SimpleSyntaxKt.intent(owner, (Function2) new InstallPolicyResolver());
        return Unit.INSTANCE;
    }
}
