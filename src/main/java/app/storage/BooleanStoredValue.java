/*
 * Named boolean entry in the StoredValue family, with a fixed name and a value that can be
 * reassigned.
 */
package app.storage;

public final class BooleanStoredValue extends StoredValue {
    public final String name;
    @Override
    public final String getName() {
        return this.name;
    }
    public boolean value;

    public BooleanStoredValue(String name, boolean value) {
        this.name = name;
        this.value = value;
    }
}
