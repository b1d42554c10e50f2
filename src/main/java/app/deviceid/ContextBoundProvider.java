/*
 * Builds one of three context-backed objects on each get() call, chosen by the class id given at
 * construction: 0 yields an AppContextHolder, 1 a DeviceIdStorage, and any other value a
 * ContextHolder, each wrapping the Context fetched from contextSource.
 */
package app.deviceid;

import android.content.Context;
import auth.ContextHolder;
import app.di.ClientProvider;
import vb.f_2;

public final class ContextBoundProvider implements f_2 {

    public final /* synthetic */ int $r8$classId;
    public final ClientProvider contextSource;

    public /* synthetic */ ContextBoundProvider(ClientProvider contextSource, int classId) {
        this.$r8$classId = classId;
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        // Every call fetches the Context again and creates a new instance; nothing is cached
        // between calls.
        switch (this.$r8$classId) {
            case 0:
                Context ctx = (Context) this.contextSource.get();
                return new AppContextHolder(ctx);
            case 1:
                Context ctx2 = (Context) this.contextSource.get();
                return new DeviceIdStorage(ctx2);
            default:
                Context ctx3 = (Context) this.contextSource.get();
                return new ContextHolder(ctx3);
        }
    }
}
