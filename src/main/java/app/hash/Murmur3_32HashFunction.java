/*
 * Computes 32-bit Murmur3-style hashes of bytes and strings from a seed; mixK1 and fmix are shared
 * with AbstractHashFunction.hashBytes. hashString encodes characters inline without a byte array
 * and falls back to hashBytes for other charsets or strings it cannot encode itself.
 */
package app.hash;

import java.io.Serializable;
import java.nio.charset.Charset;

public final class Murmur3_32HashFunction extends AbstractHashFunction implements Serializable {
	final public static Murmur3_32HashFunction FIXED;
	static {
		new Murmur3_32HashFunction(0, false);
		FIXED = new Murmur3_32HashFunction(0, true);
		new Murmur3_32HashFunction(Hashing.seed, true);
	}

	public final int seed;
	public final boolean fixedLength;

	public Murmur3_32HashFunction(int seed, boolean fixedLength) {
		this.seed = seed;
		this.fixedLength = fixedLength;
	}

	/**
	 * Scrambles one 4-byte block; applied to every full block and once to the final partial one.
	 */
	public static int mixK1(int k1) {
		return Integer.rotateLeft(k1 * 0xcc9e2d51, 15) * 0x1b873593;
	}

	/**
	 * Folds the byte count into h1, then spreads bits with shift-xor and multiply steps.
	 */
	public static HashCode fmix(int h1, int length) {
		h1 ^= length;
		h1 ^= h1 >>> 16;
		h1 *= 0x85ebca6b;
		h1 ^= h1 >>> 13;
		h1 *= 0xc2b2ae35;
		h1 ^= h1 >>> 16;
		return new HashCode(h1);
	}

	final public HashCode hashString(String input, Charset charset) {

		// Any charset other than P5.d_2.c hashes the encoded bytes instead of using the inline
		// encoding below.
		if (!P5.d_2.c.equals(charset)) {
			return hashBytes(input.toString().getBytes(charset));
		}

		int h1 = this.seed;

		// fast path: four ASCII chars at a time
		int i;
		int h2;
		for (i = 0, h2 = 0; i + 4 <= input.length(); i += 4) {
			char c0 = input.charAt(i + 0);
			char c1 = input.charAt(i + 1);
			char c2 = input.charAt(i + 2);
			char c3 = input.charAt(i + 3);

			// A char of 0x80 or more stops the fast path with i at this block's start, so the slow
			// loop re-reads the whole block; h2 counts bytes hashed.
			if (c0 < 0x80 && c1 < 0x80 && c2 < 0x80 && c3 < 0x80) {
				int k1 = c0
						| c1 << 8
						| c2 << 16
						| c3 << 24;

				k1 = mixK1(k1);
				h1 ^= k1;
				h1 = Integer.rotateLeft(h1, 13);
				h1 = h1 * 5 + 0xe6546b64;
				h2 += 4;
			}
			else {
				break;
			}
		}

		// the rest is encoded as UTF-8 into a bit buffer
		long buffer = 0;
		// buffer keeps pending bytes low first and shift counts their bits; fewer than 32 bits
		// stay pending after each flush, so adding up to 32 more still fits the long.
		for (int shift = 0; i < input.length(); i++) {
			int len;
			char c = input.charAt(i);
			if (c < 0x80) {
				buffer |= (long) c << shift;
				shift += 8;
				len = 1;
			}
			else if (c < 0x800) {
				// For 0xE9 this gives bytes 0xC3 then 0xA9, low byte first.
				int b = (c >>> 6) | 0xC0 | ((c & 0x3F) | 0x80) << 8;
				buffer |= (long) b << shift;
				shift += 16;
				len = 2;
			}
			else if (c >= '\uD800' && c <= '\uDFFF') {
				int codePoint = Character.codePointAt(input, i);
				// codePointAt returns the char itself unless it starts a valid surrogate pair, so
				// such strings are hashed from getBytes instead.
				if (codePoint == c) {
					return hashBytes(input.toString().getBytes(charset));
				}
				i++;
				long bytes =
						((codePoint >>> 18) | 0xF0L)
								| ((codePoint >>> 12 & 0x3F) | 0x80L) << 8
								| ((codePoint >>> 6 & 0x3F) | 0x80L) << 16
								| ((codePoint & 0x3F) | 0x80L) << 24;
				buffer |= bytes << shift;
				// without fixedLength the shift is not advanced for supplementary code points
				if (fixedLength) {
					shift += 32;
				}
				len = 4;
			}
			else {
				int b = (c >>> 12) | 0xE0
						| ((c >>> 6 & 0x3F) | 0x80) << 8
						| ((c & 0x3F) | 0x80) << 16;
				buffer |= (long) b << shift;
				shift += 24;
				len = 3;
			}
			h2 += len;

			while (shift >= 32) {
				int k1 = mixK1((int) buffer);
				h1 ^= k1;
				h1 = Integer.rotateLeft(h1, 13);
				h1 = h1 * 5 + 0xe6546b64;
				buffer >>>= 32;
				shift -= 32;
			}
		}
		// Mixes leftover bytes, zero if none, and finalizes with h2, the total byte count.
		h1 ^= mixK1((int) buffer);
		return fmix(h1, h2);
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof Murmur3_32HashFunction) {
			Murmur3_32HashFunction other = (Murmur3_32HashFunction) object;
			return seed == other.seed && fixedLength == other.fixedLength;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return getClass().hashCode() ^ seed;
	}

	@Override
	public String toString() {
		return "Hashing.murmur3_32(" + seed + ")";
	}
}
