/*
 * Named String entry in the StoredValue family, with a fixed name and a value that can be
 * reassigned.
 */
package app.storage;

public final class StringStoredValue extends StoredValue {
    public final String name;
    @Override
    public final String getName() {
        return this.name;
    }
    public String value;

    public StringStoredValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
