/*
 * Routes a dialog's dismiss callback to one of three static handlers chosen by kind, passing along
 * the stored target and the dialog. A single class covers the banner, instream and native cases,
 * so one listener type can be attached to any of these dialogs.
 */
package ru.melrivio.domain.model;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    /**
     * Argument order is target then kind, the reverse of the field declaration order.
     */
    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // kind 0 needs an ElsatorBanner target and kind 1 an ElsatorInstreamAd; any other value is
        // taken as native and needs an ElsatorNativeAd, otherwise the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ElsatorBanner$setup$1$2$1.onDialogDismiss(
                        (ElsatorBanner) this.target,
                        dialogInterface
                );
                break;
            case 1:
                ElsatorInstreamAd.onInfoDialogDismiss(
                        (ElsatorInstreamAd) this.target,
                        dialogInterface
                );
                break;
            default:
                ElsatorNativeAd.clearInfoDialog(
                        (ElsatorNativeAd) this.target,
                        dialogInterface
                );
                break;
        }
    }

}
