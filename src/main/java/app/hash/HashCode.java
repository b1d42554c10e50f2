/*
 * Holds one 32-bit hash value; equality and hex text are inherited.
 */
package app.hash;

import java.io.Serializable;

public final class HashCode extends AbstractHashCode implements Serializable {
	public final int bits;

	public HashCode(int h) {
		this.bits = h;
	}
}
