/*
 * Defers a one-argument callback as a no-argument function by capturing the callback and its
 * EventArgs together.
 */
package app.details;

import app.events.EventArgs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function0 {
    public final Function1 callback;
    public final EventArgs args;

    public CallbackLambda(Function1 function1, EventArgs eventArgs, int i) {
        this.kind = i;
        this.callback = function1;
        this.args = eventArgs;
    }

    @Override
    public final Object invoke() {
        // Every kind, including values outside 0 to 2, ends the same way: the captured args go to
        // callback exactly once and Unit is returned, so kind never changes what happens here.
        switch (kind) {
            case 0: {
                this.callback.invoke(this.args);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(this.args);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(this.args);
                return Unit.INSTANCE;
            }
        }
        this.callback.invoke(this.args);
        return Unit.INSTANCE;
    }

    public final int kind;
}
