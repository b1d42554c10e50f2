/*
 * Each create call returns a new Success that wraps the value true.
 */
package ui.dialog.factory;

import app.result.Success;

public final class DialogOptionsFactory {

    public static Success create() {
        return new Success(true);
    }
}
