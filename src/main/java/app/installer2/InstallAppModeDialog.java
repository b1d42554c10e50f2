/*
 * Dialog state that wraps one InstallActionSettings option and takes its equality, hash code and
 * printed form from that option.
 */
package app.installer2;

import app.ui4.UiDialogState;
import options.InstallActionSettings;

public final class InstallAppModeDialog extends UiDialogState {

    public final InstallActionSettings option;

    public InstallAppModeDialog(InstallActionSettings option) {
        this.option = option;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstallAppModeDialog)) {
            return false;
        }
        InstallAppModeDialog that = (InstallAppModeDialog) o;
        // Compares by reference, so equal dialogs must hold the very same option instance.
        return option == that.option;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if option is null.
        return option.hashCode();
    }

    @Override
    public String toString() {
        return "InstallAppModeDialog(initialOption=" + option + ")";
    }
}
