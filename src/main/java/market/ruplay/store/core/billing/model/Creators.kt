/*
 * Hand-written Parcelable support: creator wraps a lambda that reads one object from a Parcel, and
 * readFlagged reads an int as a boolean, any nonzero value being true.
 */
package market.ruplay.store.core.billing.model

import android.os.Parcel
import android.os.Parcelable

// Reads the billing models in their write order (parcel.ParcelCreator 12-15 reads the same, but it
// stays out of the build with the classes of other parts it creates).
internal inline fun <reified T> creator(crossinline read: Parcel.() -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(p: Parcel): T = p.read()
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}

internal fun Parcel.readFlagged() = readInt() != 0
