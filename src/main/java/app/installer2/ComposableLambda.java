/*
 * Composable callback that renders a stored Result and ContentLambda through one of three
 * JsonHelper render methods, chosen by a fixed index, and always returns EmptyResult.INSTANCE.
 */
package app.installer2;

import app.ui4.JsonHelper;
import callbacks.BinaryCallback;
import collections.EmptyResult;
import content.ContentLambda;
import results.Result;
import runtime.Composables;
import runtime.UiComposer;

public final class ComposableLambda implements BinaryCallback {

    public final int index;

    public final Result block;

    public final ContentLambda modifier;

    public final int flags;

    /**
     * The arguments are stored crosswise: flag goes to block, type to modifier, origin to flags
     * and dest to index.
     */
    public ComposableLambda(Result flag, ContentLambda type, int origin, int dest) {
        this.index = dest;
        this.block = flag;
        this.modifier = type;
        this.flags = origin;
    }

    /**
     * The second argument is never read; only the composer is cast and passed on.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        switch (index) {
            case 0: {
                // Every branch sets bit 1 of the stored flags before calling
                // Composables.updateFlags, so stored flags of 4 are passed as 5.
                JsonHelper.renderContentState(this.block, this.modifier, composer,
                    Composables.updateFlags(1 | this.flags));
                return EmptyResult.INSTANCE;
            }
            case 1: {
                JsonHelper.renderNullableContent(this.block, this.modifier, composer,
                    Composables.updateFlags(this.flags | 1));
                return EmptyResult.INSTANCE;
            }
        }
        // Any index other than 0 or 1 uses the wrapper variant.
        JsonHelper.renderContentWithWrapper(this.block, this.modifier, composer,
            Composables.updateFlags(1 | this.flags));
        return EmptyResult.INSTANCE;
    }
}
