package market.ruplay.store.core.billing.model

import android.os.Parcel
import android.os.Parcelable
import app.billing.auth.ResultStatus
import parcel.ParcelCreator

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
        // Creator shared by the billing models, selected by its code
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaymentResult> = ParcelCreator(13) as Parcelable.Creator<PaymentResult>
    }
}
