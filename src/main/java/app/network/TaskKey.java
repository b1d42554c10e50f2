/*
 * Wraps a NetworkTask so that keys compare and hash only by the description string read when the
 * key is built. Two keys with equal descriptions are equal even when their tasks differ.
 */
package app.network;

import com.yandex.metrica.networktasks.api.NetworkTask;

public final class TaskKey {
    public final NetworkTask task;
    public final String key;

    public TaskKey(NetworkTask networkTask) {
        task = networkTask;
        key = networkTask.e.description();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && TaskKey.class == obj.getClass()
                && key.equals(((TaskKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
