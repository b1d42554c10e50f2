/*
 * Feeds ObjectPool a new 4096-byte array for each item it creates.
 */
package app.pool;

public final class BytePool4k extends ObjectPool {
    public BytePool4k(int capacity) {
        super(capacity);
    }

    @Override
    public final Object createItem() {
        return new byte[4096];
    }
}
