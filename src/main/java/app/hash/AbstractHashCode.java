/*
 * Supplies equality, hashing and a hex string for hash codes by reading the int bits of HashCode;
 * the casts assume every instance is a HashCode.
 */
package app.hash;

public abstract class AbstractHashCode {
	public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	public final boolean equals(Object object) {
		if (object instanceof AbstractHashCode) {
			AbstractHashCode that = (AbstractHashCode) object;
			return ((HashCode) this).bits == ((HashCode) that).bits;
		}

		return false;
	}

	final public int hashCode() {
		return ((HashCode) this).bits;
	}

	public final String toString() {
		int h = ((HashCode) this).bits;
		// Bytes are emitted lowest first, so bits 0x12345678 prints as "78563412".
		byte[] buf = new byte[]{(byte) h, (byte) (h >> 8), (byte) (h >> 16), (byte) (h >> 24),};

		StringBuilder sb = new StringBuilder(8);
		for (byte b : buf) {
			sb.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
		}
		return sb.toString();
	}
}
