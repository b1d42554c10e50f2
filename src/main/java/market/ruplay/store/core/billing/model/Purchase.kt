/*
 * Parcels a purchase record field by field in declaration order, and only productId is required to
 * be non-null. A Parcel carries no field names, so the CREATOR must read in exactly the order
 * writeToParcel writes.
 */
package market.ruplay.store.core.billing.model

import android.os.Parcel
import android.os.Parcelable
import app.billing.auth.OrderStatus
import app.billing.auth.ProductType

data class Purchase(
    val id: String?,
    val description: String?,
    val productId: String,
    val productType: ProductType?,
    val applicationCode: String?,
    val state: OrderStatus?,
    val orderId: String?,
    val purchaseTime: Long?,
    val amount: Int?,
    val amountLabel: String?,
    val currency: String?,
    val quantity: Int?,
    val language: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
        dest.writeString(productId)
        // This uses the same presence-flag scheme as Product: a null writes 0 alone, otherwise it
        // writes 1 followed by the enum name or the number.
        if (productType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(productType.name)
        }
        dest.writeString(applicationCode)
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(state.name)
        }
        dest.writeString(orderId)
        // purchaseTime is a Long, so after its flag it uses writeLong and must be read back with
        // readLong; reading it with readInt would shift every later field.
        if (purchaseTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(purchaseTime)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        dest.writeString(amountLabel)
        dest.writeString(currency)
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            // Kotlin evaluates arguments left to right, so this argument list is also the read
            // order. Reordering constructor parameters without changing writeToParcel to match
            // breaks unparcelling.
            Purchase(readString(), readString(), readString()!!, if (readFlagged()) ProductType.valueOf(readString()!!) else null, readString(),
                if (readFlagged()) OrderStatus.valueOf(readString()!!) else null, readString(), if (readFlagged()) readLong() else null,
                if (readFlagged()) readInt() else null, readString(), readString(), if (readFlagged()) readInt() else null, readString())
        }
    }
}
