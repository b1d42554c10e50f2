/*
 * Value object for a page request, holding a page number and a size, with field-wise equality,
 * hashing and printing.
 */
package app.models;

public final class PageRequest {
    public final int number;
    public final int size;

    public PageRequest(int number, int size) {
        super();
        this.number = number;
        this.size = size;
    }

    /**
     * Null and instances of any other class compare unequal.
     */
    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof PageRequest)) {
            result = false;
        } else if (this.number != ((PageRequest) o).number) {
            result = false;
        } else if (this.size != ((PageRequest) o).size) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with multiplier 31; number 2 and size 20 give 2*31+20 = 82.
        return this.number * 31 + this.size;
    }

    @Override
    public final String toString() {
        return "PageRequest(number=" + this.number + ", size=" + this.size + ")";
    }
}
