/*
 * Zero-argument callback that navigates up on the NavController it holds; kind picks a switch
 * branch, but every branch calls navigateUp, and invoke returns Unit.
 */
package app.navigation4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

public final class DismissAction implements Function0 {
    public final int kind;
    public final NavController navController;

    public DismissAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
       switch(kind){
            case 0 -> navController.navigateUp();
            default -> navController.navigateUp();
       }

        return Unit.INSTANCE;
    }
}
