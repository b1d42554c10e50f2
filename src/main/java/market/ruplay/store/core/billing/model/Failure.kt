/*
 * Carries a FailureSource across a Parcel by writing its enum name as one string and rebuilding it
 * with valueOf, which throws if the name matches no constant.
 */
package market.ruplay.store.core.billing.model

import android.os.Parcel
import android.os.Parcelable
import app.billing.auth.FailureSource

data class Failure(
    val type: FailureSource
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = creator { Failure(FailureSource.valueOf(readString()!!)) }
    }
}
