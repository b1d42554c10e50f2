/*
 * Named int entry in the StoredValue family, with a fixed name and a value that can be reassigned.
 */
package app.storage;

public final class IntStoredValue extends StoredValue {
    public final String name;
    @Override
    public final String getName() {
        return this.name;
    }
    public int value;

    public IntStoredValue(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
