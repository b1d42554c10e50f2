/*
 * Composable callback that forwards a BannerAd2 and three callbacks to one of two renderers. It
 * passes along a recomputed change-flag value, and variant picks the renderer once at construction
 * time.
 */
package app.auth.flow;

import ads.BannerAd2;

import collections.Unit;

import flow.UpdateAppKt;

import functions.ComposeCallback;
import functions.Function1;
import functions.Function2;

import runtime.Composables;
import runtime.Composer;

public final class ThemeWrapperLambda implements Function2 {
    public final int variant;
    public final BannerAd2 content;
    public final int flags;
    public final ComposeCallback onConfirm;
    public final ComposeCallback onDismiss;
    public final Function1 onAction;

    /**
     * The argument order differs from the field order: i becomes flags and i2 becomes variant, and
     * the two ComposeCallback arguments go to onDismiss, then onConfirm.
     */
    public ThemeWrapperLambda(BannerAd2 bannerAd2, Function1 function1, ComposeCallback onDismiss, ComposeCallback composeCallback, int i, int i2) {
        this.variant = i2;
        this.content = bannerAd2;
        this.onAction = function1;
        this.onDismiss = onDismiss;
        this.onConfirm = composeCallback;
        this.flags = i;
    }

    // variant 0 renders through the glide helper, any other variant through UpdateAppKt
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be an Integer or the cast throws; its value is read but not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit is set on the stored flags before they go through updateChangedFlags, so
        // each renderer gets this adjusted mask rather than the caller's.
        int i = Composables.updateChangedFlags(this.flags | 1);
        switch (this.variant) {
            case 0:
                // Both branches pass the callbacks in the same order: onAction, onDismiss,
                // onConfirm.
                com.bumptech.glide.c_2.g(this.content, this.onAction, this.onDismiss, this.onConfirm, composer, i);
                return Unit.INSTANCE;
            default:
                UpdateAppKt.UpdateAppContent(this.content, this.onAction, this.onDismiss, this.onConfirm, composer, i);
                return Unit.INSTANCE;
        }
    }
}
