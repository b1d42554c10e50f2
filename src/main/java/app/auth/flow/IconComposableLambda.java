/*
 * Draws one icon in a composition, skipping the work when the composer says nothing needs
 * redrawing.
 */
package app.auth.flow;

import app.state.ContentColor;
import app.state.ContentColorKey;
import app.state.IconImage;

import collections.Unit;

import functions.Function2;

import resources.Painters;

import runtime.Composer;

public final class IconComposableLambda implements Function2 {
    public static final IconComposableLambda INSTANCE = new IconComposableLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The group is skipped only when the low two bits of the change flags equal 2 and the
        // composer also reports it may skip; otherwise Icon is drawn with the painter for this
        // resource id and the ContentColor read from the current composition.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconImage.Icon(Painters.painterResource(2131231066, composer), null, ((ContentColor) composer.consume(ContentColorKey.INSTANCE)).value(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
