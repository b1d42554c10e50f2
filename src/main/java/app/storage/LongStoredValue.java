/*
 * Named long entry in the StoredValue family, with a fixed name and a value that can be
 * reassigned.
 */
package app.storage;

public final class LongStoredValue extends StoredValue {
    public final String name;
    @Override
    public final String getName() {
        return this.name;
    }
    public long value;

    public LongStoredValue(String name, long value) {
        this.name = name;
        this.value = value;
    }
}
