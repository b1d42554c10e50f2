/*
 * Holds one composition local, created from ComponentFactory with argument 5, through which
 * PanelContentLambda provides the theme's appTypography to the panel it composes inside.
 */
package app.theme;

import runtime.ProvidableCompositionLocal;

import ads.ComponentFactory;

public abstract class LocalSpacing {
    public static final ProvidableCompositionLocal localSpacing;

    static {
        ComponentFactory localSpacing2 = new ComponentFactory(5);

        ProvidableCompositionLocal localSpacing3 = new ProvidableCompositionLocal(localSpacing2);
        localSpacing = localSpacing3;
    }
}
