/*
 * Dialog state that holds a single DownloadStatus option and takes its equality and hash from that
 * option.
 */
package app.installer2;

import app.ui4.UiDialogState;
import options.DownloadStatus;

public final class DownloadModeDialog extends UiDialogState {

    public final DownloadStatus option;

    public DownloadModeDialog(DownloadStatus option) {
        this.option = option;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadModeDialog)) {
            return false;
        }
        DownloadModeDialog that = (DownloadModeDialog) o;
        // Compares references, so only the same option instance counts as equal.
        return option == that.option;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if option is null.
        return option.hashCode();
    }

    @Override
    public String toString() {
        return "DownloadModeDialog(initialOption=" + option + ")";
    }
}
