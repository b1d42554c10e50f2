/*
 * Pairs a product id with a ResultStatus and parcels both as strings, the id first and the
 * status's enum name second; the CREATOR reads them back in that same order.
 */
package market.ruplay.store.core.billing.model

import android.os.Parcel
import android.os.Parcelable
import app.billing.auth.ResultStatus

data class PaymentResult(
    val productId: String,
    val type: ResultStatus
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = creator { PaymentResult(readString()!!, ResultStatus.valueOf(readString()!!)) }
    }
}
