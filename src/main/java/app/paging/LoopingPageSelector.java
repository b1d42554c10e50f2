/*
 * Computes the neighbouring page index from a fixed current index and page count. Each method
 * returns -1 when the inherited count, which the superclass gets from size, is zero or less.
 */
package app.paging;

/**
 * Selects the next/previous page index; variant 0 clamps to the page range, any other variant wraps around.
 */
public final class LoopingPageSelector extends ProductJsonSerializer {
    public final int variant;
    public final int index;
    public final int size;

    public LoopingPageSelector(int index, int size, int variant) {
        super(size, 0);
        this.variant = variant;
        this.index = index;
        this.size = size;
    }

    @Override
    public final int previousPosition() {
        switch (variant) {
            case 0:
                // Stops at the first page, so index 0 gives 0 and index 3 gives 2.
                return count <= 0 ? -1 : Math.max(0, index - 1);
            default:
                {
                    int count = this.count;
                    int index = this.index;
                    int size = this.size;
                    // Adding size before the modulo keeps the result non-negative. With index 0
                    // and size 5, (0 - 1 + 5) % 5 gives 4, the last page.
                    return count <= 0 ? -1 : ((index - 1) + size) % size;
                }
        }
    }

    @Override
    public final int nextPosition() {
        switch (variant) {
            case 0:
                // Stops at the last page, so index 4 with size 5 gives 4.
                return count <= 0 ? -1 : Math.min(index + 1, size - 1);
            default:
                if (count <= 0) {
                    return -1;
                }
                // Wraps to the start, so index 4 with size 5 gives (4 + 1) % 5 = 0.
                return (index + 1) % size;
        }
    }
}
