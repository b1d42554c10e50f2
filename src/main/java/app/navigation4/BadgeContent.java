package app.navigation4;

import collections.Unit;
import composables.ComposableLambdas;
import functions.Function2;
import icons.BadgeIcon;
import material.BadgeBox;
import app.state.IconImage;
import app.ui.screen2.RouteDefinition;
import runtime.Composer;
import ui.Modifier;
import app.filter.ModifierCompanion;
import util.ComposeUtils;

/**
 * Draws a tab icon; for the updates tab with a positive count it draws a badge instead.
 */
public final class BadgeContent implements Function2 {
    public final RouteDefinition destination;
    public final int badgeCount;

    public BadgeContent(RouteDefinition destination, int badgeCount) {
        this.destination = destination;
        this.badgeCount = badgeCount;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(Composer composer, int changed) {

        // Recomposes unless the caller's flags mark inputs unchanged and skipping is allowed.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            RouteDefinition dest = this.destination;
            if (dest instanceof UpdatesDestination) {
                // A count of zero or less falls through to the plain icon.
                if (badgeCount > 0) {
                    composer.startReplaceGroup(148764128);
                    // static read that triggers class initialization
                    Object cached = ScreenComposables.cachedContent;
                    BadgeBox.draw(null, ComposableLambdas.rememberComposableLambda(400846333, composer, new BadgeIcon(dest, 8)), composer, 390);
                    composer.end(false);
                    // Returns after closing its group, so the plain icon group is never opened in
                    // this pass.
                    return;
                }
            }
            composer.startReplaceGroup(150078714);
            // Destinations without an icon resource still open and close the group but draw
            // nothing.
            Number rid = dest.iconRes;
            if (rid != null) {
                int res = rid.intValue();
                // The icon gets bottom padding from the destination's iconPadding, then a fixed 20
                // sizing.
                Modifier bm = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.m(
                    ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, dest.iconPadding, 7),
                20
                );
                IconImage.draw(ComposeUtils.painterResource(res, composer), bm, 0L, composer, 48, 8);
            }
            composer.end(false);
            return;

        }
        composer.skipToGroupEnd();
    }

}
