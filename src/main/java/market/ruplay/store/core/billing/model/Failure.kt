package market.ruplay.store.core.billing.model

import android.os.Parcel
import android.os.Parcelable
import app.billing.auth.FailureSource
import parcel.ParcelCreator

data class Failure(
    val type: FailureSource
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
    }

    companion object {
        // Creator shared by the billing models, selected by its code
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Failure> = ParcelCreator(12) as Parcelable.Creator<Failure>
    }
}
