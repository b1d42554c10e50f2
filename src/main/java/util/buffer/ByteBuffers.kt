package util.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteBuffers {

    val EMPTY: ByteBuffer =
        ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    /**
     * Copies [length] bytes of [src] starting at [srcOffset] into [dst] at [dstOffset],
     * leaving the positions and limits of both buffers untouched.
     */
    fun copy(src: ByteBuffer, dst: ByteBuffer, srcOffset: Int, length: Int, dstOffset: Int) {
        // The array path is taken only when both buffers expose a writable backing array;
        // otherwise duplicates keep the callers' position and limit intact.
        if (!src.hasArray() || !dst.hasArray() || src.isReadOnly || dst.isReadOnly) {
            val srcDup = src.duplicate()
            srcDup.position(srcOffset)
            srcDup.limit(srcOffset + length)

            val dstDup = dst.duplicate()
            dstDup.position(dstOffset)
            // Moves exactly length bytes, since the source duplicate's limit is srcOffset +
            // length.
            dstDup.put(srcDup)
            return
        }

        // Array offsets are added because a sliced buffer's index 0 need not be array index 0.
        System.arraycopy(
            src.array(), src.arrayOffset() + srcOffset,
            dst.array(), dst.arrayOffset() + dstOffset,
            length
        )
    }
}
