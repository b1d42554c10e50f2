/*
 * Hashes a byte array with the seed of the Murmur3_32HashFunction it runs as, mixing whole 4-byte
 * blocks, then the tail, then folding in the length.
 */
package app.hash;

public abstract class AbstractHashFunction {

	public final HashCode hashBytes(byte[] data) {
		int length = data.length;

		androidx.appcompat.app.a_2.w(0, length, data.length);
		int h1 = ((Murmur3_32HashFunction) this).seed;
		int i = 0;
		// whole little-endian 4-byte blocks
		for (; i + 4 <= length; i += 4) {
			int k1 = data[i + 3] << 24
					| (data[i + 2] & 0xFF) << 16
					| (data[i + 1] & 0xFF) << 8
					|  data[i]      & 0xFF;
			h1 ^= Murmur3_32HashFunction.mixK1(k1);
			h1 = Integer.rotateLeft(h1, 13);
			h1 = h1 * 5 + 0xe6546b64;
		}

		// remaining tail bytes
		int k1 = 0;
		for (int shift = 0; i < length; i++, shift += 8) {
			k1 ^= (data[i] & 0xFF) << shift;
		}

		// With no tail bytes k1 stays 0 and mixK1(0) is 0, so h1 is unchanged; a 6-byte array
		// gives one block plus two tail bytes.
		h1 ^= Murmur3_32HashFunction.mixK1(k1);

		return Murmur3_32HashFunction.fmix(h1, length);
	}
}
