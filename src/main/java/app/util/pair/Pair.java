/*
 * Holds two values of any type with value equality, so a pair works as a map key or set element
 * whenever its members do.
 */
package app.util.pair;

import j$.util.Objects;

/**
 * Immutable pair; both members may be null.
 */
public final class Pair {
    public final Object first;
    public final Object second;

	public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
		if (!(o instanceof Pair))
			return false;
		Pair p = (Pair) o;
		// Null-safe equality; any subclass of Pair also compares equal.
		return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
		int h1 = first == null ? 0 : first.hashCode();
		int h2 = second == null ? 0 : second.hashCode();
		// XOR hash makes (a, b) and (b, a) collide, and (x, x) hashes to 0.
		return h1 ^ h2;
	}

    @Override
    public String toString() {
		// Members are joined by one space through String concatenation, so a null shows as null: a
		// pair of 1 and null prints Pair{1 null}.
		return "Pair{" +
				first + " " + second +
				"}";
    }

}
