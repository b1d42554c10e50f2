/*
 * Creates one shared a_2 instance from a fixed number, the ComposableIconContent singleton and
 * false, once at class initialisation.
 */
package app.compose.ui;

import Z.a_2;

public abstract class ComposableDefaults {
    public static final a_2 ICON_BUTTON_CONTENT;

    static {
        ComposableIconContent content = ComposableIconContent.INSTANCE;
        ICON_BUTTON_CONTENT = new a_2(1606631632, content, false);
    }
}
