/*
 * Dialog state that carries a single AutoUpdateSettings option; two instances are equal when they
 * hold the same option object.
 */
package app.installer2;

import app.ui4.UiDialogState;
import options.AutoUpdateSettings;

public final class AutoUpdateModeDialog extends UiDialogState {

    public final AutoUpdateSettings option;

    public AutoUpdateModeDialog(AutoUpdateSettings option) {
        this.option = option;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoUpdateModeDialog)) {
            return false;
        }
        AutoUpdateModeDialog that = (AutoUpdateModeDialog) o;
        // Compares references, so two instances are equal only when they share the same option
        // instance.
        return option == that.option;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if option is null.
        return option.hashCode();
    }

    @Override
    public String toString() {
        return "AutoUpdateModeDialog(initialOption=" + option + ")";
    }
}
