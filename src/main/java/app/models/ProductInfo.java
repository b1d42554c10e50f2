/*
 * Holds pricing data for a product: two flags, a float price and a purchased flag. Equality and
 * hashing cover all four fields, and the second constructor takes a bitmask of decoded fields and
 * rejects it unless all four low bits are set.
 */
package app.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ProductInfo {
    public static final ProductInfoSerializerCompanion Companion = new ProductInfoSerializerCompanion();
    public final boolean paidFlag;
    public final boolean inappFlag;
    public final float price;
    public final boolean isPurchased;

    public ProductInfo(boolean paidFlag, boolean inappFlag, float price, boolean isPurchased) {
        super();
        this.paidFlag = paidFlag;
        this.inappFlag = inappFlag;
        this.price = price;
        this.isPurchased = isPurchased;
    }

    public ProductInfo(int seenMask, boolean paidFlag, boolean inappFlag, float price, boolean isPurchased) {
        // all four fields must be present
        if (15 != (seenMask & 15)) {
            // With mask 13 (binary 1101), bit 2 is missing, so 13 & 15 = 13 is not 15 and this
            // call throws, reporting the missing element through the serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, ProductInfoSerializer.INSTANCE.getDescriptor());
            // The preceding call throws; this statement only ends the branch, so the final fields
            // below stay definitely assigned.
            throw null;
        }

        this.paidFlag = paidFlag;
        this.inappFlag = inappFlag;
        this.price = price;
        this.isPurchased = isPurchased;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductInfo)) {
            return false;
        }
        ProductInfo other = (ProductInfo) o;
        if (this.paidFlag != other.paidFlag) {
            return false;
        }
        if (this.inappFlag != other.inappFlag) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps it in line with Float.hashCode.
        if (Float.compare(this.price, other.price) != 0) {
            return false;
        }
        return this.isPurchased == other.isPurchased;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false; each field is folded
        // in with multiplier 31.
        int result = ((this.paidFlag ? 1231 : 1237) * 31 + (this.inappFlag ? 1231 : 1237)) * 31;
        return (result + Float.hashCode(this.price)) * 31 + (this.isPurchased ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProductInfo(paidFlag=" + this.paidFlag + ", inappFlag=" + this.inappFlag + ", price=" + this.price + ", isPurchased=" + this.isPurchased + ")";
    }
}
