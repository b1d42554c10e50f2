/*
 * Keeps one shared pool of 4096-byte arrays with capacity 128.
 */
package app.pool;

public abstract class BufferPools {
    public static final BytePool4k byteArrayPool = new BytePool4k(128);
}
