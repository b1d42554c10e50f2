/*
 * Holds one page's paging figures as four immutable ints. PageResponseSerializer builds it through
 * the Companion holder, and it compares, hashes and prints by all four values.
 */
package app.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PageResponse {
    public static final SerializerHolder20 Companion = new SerializerHolder20();
    public final int currentPage;
    public final int pageSize;
    public final int pagesCount;
    public final int total;

    public PageResponse(int seen, int currentPage, int pageSize, int pagesCount, int total) {
        // All four low bits of seen must be set and higher bits are ignored: seen 7 gives 7 & 15 =
        // 7, so it throws, while 31 passes.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, PageResponseSerializer.INSTANCE.getDescriptor());
            // The call above always throws, so this line is never reached.
            throw null;
        }
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.pagesCount = pagesCount;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageResponse)) {
            return false;
        }
        PageResponse that = (PageResponse) other;
        return this.currentPage == that.currentPage && this.pageSize == that.pageSize && this.pagesCount == that.pagesCount && this.total == that.total;
    }

    @Override
    public final int hashCode() {
        // Example: 1, 20, 3, 50 hash to ((51*31+3)*31)+50 = 49154; large values wrap around
        // silently.
        return ((((this.currentPage * 31) + this.pageSize) * 31) + this.pagesCount) * 31 + this.total;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PageResponse(currentPage=").append(this.currentPage).append(", pageSize=").append(this.pageSize).append(", pagesCount=").append(this.pagesCount).append(", total=").append(this.total).append(")").toString();
    }
}
