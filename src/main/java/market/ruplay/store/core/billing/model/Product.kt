/*
 * Describes a store product for Parcel transport: id and status are always written, and the
 * nullable fields follow in a fixed order that the CREATOR reads back identically.
 */
package market.ruplay.store.core.billing.model

import android.os.Parcel
import android.os.Parcelable
import app.billing.auth.ActivityState
import app.billing.auth.ProductType

data class Product(
    val id: String,
    val status: ActivityState,
    val type: ProductType?,
    val price: Int?,
    val priceLabel: String?,
    val currency: String?,
    val language: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status.name)
        // Nullable enum and Int fields get a 0/1 presence flag before the value, because writeInt
        // cannot carry null; for example, price 150 writes 1 then 150, while a null price writes
        // only 0.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(price)
        }
        // These three strings are written without a flag because writeString already encodes null.
        dest.writeString(priceLabel)
        dest.writeString(currency)
        dest.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            Product(readString()!!, ActivityState.valueOf(readString()!!), if (readFlagged()) ProductType.valueOf(readString()!!) else null,
                if (readFlagged()) readInt() else null, readString(), readString(), readString())
        }
    }
}
