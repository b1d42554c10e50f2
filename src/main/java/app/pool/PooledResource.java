/*
 * Declares taking and returning pooled items, plus closing through Closeable.
 */
package app.pool;

import java.io.Closeable;

public interface PooledResource extends Closeable {
    Object acquire();

    void release(Object item);
}
