/*
 * No-argument callback whose kind decides which intents go to its ContentParser host through
 * DateParser.launchIntent: kind 0 launches a ResetIntent and then a LoadIntent, and any other kind
 * launches one ReloadIntent.
 */
package app.compose.ui;

import app.ui.adapters.DateParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableActionLambda implements Function0 {
    public final int kind;
    public final ContentParser host;

    public ComposableActionLambda(ContentParser contentParser, int kind) {
        this.kind = kind;
        this.host = contentParser;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContentParser contentParser = this.host;
                // getClass() only dereferences the host, so a null host fails with
                // NullPointerException before any intent is launched.
                contentParser.getClass();
                // The reset is launched before the load.
                DateParser.launchIntent(contentParser, new ResetIntent(2, null));
                DateParser.launchIntent(contentParser, new LoadIntent(contentParser, null));
                return Unit.INSTANCE;
            default:
                ContentParser contentParser2 = this.host;
                contentParser2.getClass();
                DateParser.launchIntent(contentParser2, new ReloadIntent(contentParser2, null));
                return Unit.INSTANCE;
        }
    }
}
