/*
 * Named color held as an int, with both fields fixed at construction. Equality and hashing cover
 * the name and the value, and toString prints the value in hex form through HexColor.toHex.
 */
package app.storage;

import format.HexColor;
import io.ktor.utils.io.NamedValue;

public final class ColorStoredValue extends NamedValue {
    public final String name;
    @Override
    public final String getName() {
        return this.name;
    }
    public final int value;

    public ColorStoredValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStoredValue)) {
            return false;
        }
        ColorStoredValue colorStoredValue = (ColorStoredValue) obj;
        // Two entries are equal only when both the name and the int color match.
        return this.name.equals(colorStoredValue.name) && this.value == colorStoredValue.value;
    }

    @Override
    public final int hashCode() {
        // Example: name "a", whose hash is 97, with value 255 gives 97*31 + 255 = 3262.
        return (this.name.hashCode() * 31) + this.value;
    }

    @Override
    public final String toString() {
        return "ColorStoredValue(name=" + this.name + ", value=" + HexColor.toHex(this.value) + ")";
    }
}
