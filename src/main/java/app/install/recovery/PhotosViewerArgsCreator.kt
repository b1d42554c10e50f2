/*
 * Rebuilds PhotosViewerArgs from a Parcel by reading the photo URL list and then the start index,
 * in that order; a null list throws through the non-null assertion.
 */
package app.install.recovery

import android.os.Parcel
import android.os.Parcelable
import market.ruplay.store.views.PhotosViewerArgs

class PhotosViewerArgsCreator : Parcelable.Creator<PhotosViewerArgs> {

    override fun createFromParcel(parcel: Parcel): PhotosViewerArgs {
        return PhotosViewerArgs(
            photos = parcel.createStringArrayList()!!,
            startIndex = parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<PhotosViewerArgs?> {
        return arrayOfNulls<PhotosViewerArgs?>(size)
    }
}
