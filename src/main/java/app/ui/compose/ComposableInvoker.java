package app.ui.compose;

import app.filter.Modifier2;

import app.ui4.UiUtils;

import checkout.PaymentMethodState;

import functions.Function2;

import collections.Unit;

import runtime.Composables;
import runtime.Composer;

/**
 * A composable restart lambda holding a modifier and its changed flags. invoke renders
 * PaymentMethodState when switching_field is 0, and LoadingPlaceholders for any other value,
 * passing both the same Composer and the recomputed flags.
 */
public final class ComposableInvoker implements Function2 {
    public final int switching_field;
    public final Modifier2 composer;
    public final int flags;

    public ComposableInvoker(Modifier2 composer, int i, int i2) {
        this.switching_field = i2;
        this.composer = composer;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        switch (this.switching_field) {
            case 0: {
                // Bit 1 is ORed into the saved flags before Composables.updateChangedFlags
                // recomputes them for this call.
                int updateChangedFlags = Composables.updateChangedFlags(this.flags | 1);
                PaymentMethodState.render(this.composer, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = Composables.updateChangedFlags(this.flags | 1);
                UiUtils.LoadingPlaceholders(this.composer, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
