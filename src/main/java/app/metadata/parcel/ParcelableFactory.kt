/*
 * A single Parcelable.Creator serves many parcelable types, and kind, fixed at construction, picks
 * which type createFromParcel builds and which array newArray returns. Both when blocks must map
 * each kind to the same type. Most cases hand the parcel to the type's own Parcel constructor, and
 * the rest read fields here, in exactly the order they sit in the parcel. The result is cast to P
 * without a check, so a P that does not match kind only fails with ClassCastException where the
 * caller uses the value.
 */
package app.metadata.parcel

import app.animation.Easings

import android.os.Parcel
import android.os.Parcelable

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.ExtraParams
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.InputParams
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.UserAction

// One creator shared by many parcelable types; kind selects the type.
@Suppress("UNCHECKED_CAST")
class ParcelableFactory<P : Any?>(@JvmField val kind: Int) : Parcelable.Creator<P> {
    override fun createFromParcel(
        parcel: Parcel,
    ): P = when (kind) {
        // Two longs and then an int are read, in that order, and passed positionally.
        0 -> com.sdkit.welritec.paylibnative.ui.core.longpolling.a_2(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
        )
        1 -> {
            // The string sits before the int in the parcel, so it is read first even though it is
            // passed second; reading in argument order would misread both. !! throws if the string
            // is null.
            val data = parcel.readString()!!
            AppInfoTable(
                parcel.readInt(),
                data,
            )
        }
        2 -> EventMessage(parcel)
        3 -> PictureFrame(parcel)
        // This is the flac-package VorbisComment; the fallback branch builds the vorbis-package
        // class of the same name.
        4 -> VorbisComment(parcel)
        5 -> IcyHeaders(parcel)
        6 -> IcyInfo(parcel)
        7 -> ApicFrame(parcel)
        8 -> BinaryFrame(parcel)
        9 -> ChapterFrame(parcel)
        10 -> ChapterTocFrame(parcel)
        11 -> CommentFrame(parcel)
        12 -> GeobFrame(parcel)
        13 -> InternalFrame(parcel)
        14 -> MlltFrame(parcel)
        15 -> PrivFrame(parcel)
        16 -> {
            // id and the string array are required (!! throws on null), but description may be
            // null.
            val id = parcel.readString()!!
            val description = parcel.readString()
            val values = parcel.createStringArray()!!
            // The read strings go through Easings.fromArray before they are passed to the frame.
            TextInformationFrame(
                id,
                description,
                Easings.fromArray(values),
            )
        }
        17 -> UrlLinkFrame(parcel)
        18 -> MdtaMetadataEntry(parcel)
        19 -> MotionPhotoMetadata(parcel)
        20 -> SmtaMetadataEntry(parcel)
        21 -> PrivateCommand(parcel)
        22 -> SpliceInsertCommand(parcel)
        // This command carries no fields, so nothing is read from the parcel.
        23 -> SpliceNullCommand()
        24 -> SpliceScheduleCommand(parcel)
        25 -> TimeSignalCommand(
            parcel.readLong(),
            parcel.readLong(),
        )
        // Seven ints and one long are read, with the long in fifth place; this layout is also what
        // case 28 reads through ExtraParams.CREATOR.
        26 -> ExtraParams(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )
        // All three strings may be null.
        27 -> InputParams(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        28 -> {
            // The list is prefixed by its length; a negative count makes the ArrayList constructor
            // throw IllegalArgumentException, and a count of 0 gives an empty list.
            val count = parcel.readInt()
            val inputs = ArrayList<InputParams>(count)
            repeat(count) {
                // Each element uses the case 27 layout, so a count of 2 reads two groups of three
                // strings.
                inputs.add(InputParams.CREATOR.createFromParcel(parcel))
            }
            // Arguments run left to right: the string is read after the list and before
            // ExtraParams, so reordering them would shift every later read.
            UserAction(
                inputs,
                parcel.readString(),
                ExtraParams.CREATOR.createFromParcel(parcel),
            )
        }
        else -> com.google.android.exoplayer2.metadata.vorbis.VorbisComment(parcel)
    } as P


    /**
     * Gives an array of the type that matches kind, with every slot null; it must use the same
     * kind-to-type mapping as createFromParcel.
     */
    override fun newArray(
        size: Int,
    ): Array<P?> = when (kind) {
        0 -> arrayOfNulls<com.sdkit.welritec.paylibnative.ui.core.longpolling.a_2>(size)
        1 -> arrayOfNulls<AppInfoTable>(size)
        2 -> arrayOfNulls<EventMessage>(size)
        3 -> arrayOfNulls<PictureFrame>(size)
        4 -> arrayOfNulls<VorbisComment>(size)
        5 -> arrayOfNulls<IcyHeaders>(size)
        6 -> arrayOfNulls<IcyInfo>(size)
        7 -> arrayOfNulls<ApicFrame>(size)
        8 -> arrayOfNulls<BinaryFrame>(size)
        9 -> arrayOfNulls<ChapterFrame>(size)
        10 -> arrayOfNulls<ChapterTocFrame>(size)
        11 -> arrayOfNulls<CommentFrame>(size)
        12 -> arrayOfNulls<GeobFrame>(size)
        13 -> arrayOfNulls<InternalFrame>(size)
        14 -> arrayOfNulls<MlltFrame>(size)
        15 -> arrayOfNulls<PrivFrame>(size)
        16 -> arrayOfNulls<TextInformationFrame>(size)
        17 -> arrayOfNulls<UrlLinkFrame>(size)
        18 -> arrayOfNulls<MdtaMetadataEntry>(size)
        19 -> arrayOfNulls<MotionPhotoMetadata>(size)
        20 -> arrayOfNulls<SmtaMetadataEntry>(size)
        21 -> arrayOfNulls<PrivateCommand>(size)
        22 -> arrayOfNulls<SpliceInsertCommand>(size)
        23 -> arrayOfNulls<SpliceNullCommand>(size)
        24 -> arrayOfNulls<SpliceScheduleCommand>(size)
        25 -> arrayOfNulls<TimeSignalCommand>(size)
        26 -> arrayOfNulls<ExtraParams>(size)
        27 -> arrayOfNulls<InputParams>(size)
        28 -> arrayOfNulls<UserAction>(size)
        else -> arrayOfNulls<com.google.android.exoplayer2.metadata.vorbis.VorbisComment>(size)
    } as Array<P?>
}
