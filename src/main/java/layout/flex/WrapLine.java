/*
 * Mutable record of sizes, counts, flex sums and ascent values for one line of items; equals,
 * hashCode and toString use only firstIndex, mainSize and itemCount, so all other fields are
 * ignored.
 */
package layout.flex;

import androidx.fragment.app.r0_2;

public final class WrapLine {

    public int crossSize;
    public int startIndex;
    public final int firstIndex;
    public int mainSize;

    public int itemCount;

    public int flexGrowSum;

    public float weightSum;

    public int flexShrinkSum;

    public int maxAscent;

    public int maxDescent;

    public int lastIndex;

    /**
     * Returns itemCount minus startIndex; neither constructor sets startIndex, so it starts at 0
     * and the result equals itemCount until startIndex is assigned.
     */
    public final int getLength() {
        return itemCount - startIndex;
    }

    // Bit 2 of defaultsMask set means mainSize takes its default of 0.
    public WrapLine(int mainSize, int defaultsMask) {
        this(0, (defaultsMask & 2) != 0 ? 0 : mainSize, 0);
    }

    /**
     * The startIndex argument is stored in firstIndex, not in the startIndex field; lastIndex
     * starts at -1.
     */
    public WrapLine(int startIndex, int mainSize, int itemCount) {
        this.firstIndex = startIndex;
        this.mainSize = mainSize;
        this.itemCount = itemCount;
        lastIndex = -1;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof WrapLine)) {
            return false;
        } else {
            WrapLine other = (WrapLine) that;


            if (this.firstIndex != other.firstIndex) {
               return false;
            } else if (mainSize != other.mainSize) {
               return false;
            } else {
               return itemCount == other.itemCount;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three equality fields with multiplier 31: firstIndex 1, mainSize 2 and
        // itemCount 3 give (1*31+2)*31+3 = 1026. Because mainSize and itemCount can change,
        // changing them alters the hash of an instance already stored in a hash set or map.
        int result = firstIndex;
        int size = mainSize;
        result = result * 31 + size;
        return result * 31 + itemCount;
    }

    @Override
    public String toString() {
        return r0_2.w(new StringBuilder("WrapLine(firstIndex=").append(firstIndex)
                .append(", mainSize=").append(mainSize)
                .append(", itemCount="), itemCount, ')');
    }
}
