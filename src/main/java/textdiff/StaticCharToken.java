/*
 * A diff token holding one fixed character, with equality and hashing based only on that
 * character.
 */
package textdiff;

public final class StaticCharToken extends DiffToken {

    public final char value;

    public StaticCharToken(char c) {
        this.value = c;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof StaticCharToken) && this.value == ((StaticCharToken) obj).value);
    }

    @Override
    public final int hashCode() {
        // The hash is the char's numeric value, so 'a' gives 97. Equal tokens always share a hash.
        return this.value;
    }

    @Override
    public final String toString() {
        return "Static(char=" + this.value + ")";
    }
}
