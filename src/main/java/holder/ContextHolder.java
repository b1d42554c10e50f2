/*
 * Wraps an Apk to hand out its context, and sets up a supplier built from the default executor
 * config when constructed.
 */
package holder;

import apk.Apk;

import android.content.Context;

import app.concurrent.executor.ExecutorConstants;

import io.ktor.utils.io.internal.o_2;

import provider.Initializer;
import provider.Supplier;
import provider.Suppliers;

public final class ContextHolder {
    public final Apk holder;
    public final Supplier resolved;

    public ContextHolder(Apk apk) {
        this.holder = apk;
        // The supplier is created in the constructor from the default config.
        this.resolved = Suppliers.create(new Initializer(ExecutorConstants.DEFAULT_CONFIG));
    }

    public final Context getContext() {
        Context context = this.holder.context;
        o_2.d(context);
        return context;
    }
}
