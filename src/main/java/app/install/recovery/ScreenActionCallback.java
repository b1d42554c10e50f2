/*
 * Compose callback whose action code picks a navigation step. Code 2 navigates to the login route
 * and code 3 to the registration route. Every other value, meaning 0, 1, 4, 5 and any unknown
 * code, pops the back stack. It always returns Unit.
 */
package app.install.recovery;

import collections.Unit;

import navigation.NavController2;

import login.navigation.LoginDestination;
import login.navigation.RegistrationDestination;

import functions.ComposeCallback;

public final class ScreenActionCallback implements ComposeCallback {
    public final int action;
    public final NavController2 screen;

    public ScreenActionCallback(NavController2 screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        NavController2 controller = this.screen;
        // Example: ScreenActionCallback(nav, 3).invoke() navigates to RegistrationDestination's
        // route, while ScreenActionCallback(nav, 9) reaches the default branch and pops the back
        // stack.
        switch (this.action) {
            case 0:
                controller.popBackStack();
                break;
            case 1:
                controller.popBackStack();
                break;
            case 2:
                NavController2.navigate(controller, LoginDestination.INSTANCE.route, null, 6);
                break;
            case 3:
                NavController2.navigate(controller, RegistrationDestination.INSTANCE.route, null, 6);
                break;
            case 4:
                controller.popBackStack();
                break;
            case 5:
                controller.popBackStack();
                break;
            default:
                controller.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
