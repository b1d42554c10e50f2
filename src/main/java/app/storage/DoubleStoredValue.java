/*
 * Named double entry in the StoredValue family, with a fixed name and a value that can be
 * reassigned.
 */
package app.storage;

public final class DoubleStoredValue extends StoredValue {
    public final String name;
    @Override
    public final String getName() {
        return this.name;
    }
    public double value;

    public DoubleStoredValue(String name, double value) {
        this.name = name;
        this.value = value;
    }
}
