/*
 * Runnable that writes a fixed number as text into a SkinDivController's view.
 */
package app.dispatch;

import divview.DivViewHost;

public final class ValueNotifier implements Runnable {
    public final SkinDivController owner;
    public final long value;

    public ValueNotifier(SkinDivController loc, long value) {
        this.owner = loc;
        this.value = value;
    }

    @Override
    public final void run() {
        DivViewHost skinDiv2View = this.owner.skinDiv2View;
        if (skinDiv2View != null) {
            // The number is written in decimal under the controller's textKey; for example 42
            // becomes "42". Nothing happens when the view is null.
            skinDiv2View.setText(this.owner.textKey, String.valueOf(this.value));
        }
    }
}
