/*
 * Carries a list of photo strings and a start index between Android components as a Parcelable.
 * The list is written before the index, so the creator has to read them in that order. Equality
 * and hash use both fields.
 */
package market.ruplay.store.views

import android.os.Parcel
import android.os.Parcelable
import app.install.recovery.PhotosViewerArgsCreator

class PhotosViewerArgs(
    @JvmField val photos: List<String>,
    @JvmField val startIndex: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(photos)
        dest.writeInt(startIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotosViewerArgs) return false

        if (photos != other.photos) return false
        return startIndex == other.startIndex
    }

    override fun hashCode(): Int {
        var result = photos.hashCode()
        // Example: a list hash of 7 with startIndex 2 gives 31 * 7 + 2 = 219.
        result = 31 * result + startIndex
        return result
    }

    override fun toString(): String {
        return "PhotosViewerArgs(photos=$photos, startIndex=$startIndex)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotosViewerArgs> = PhotosViewerArgsCreator()
    }
}
