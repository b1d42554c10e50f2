/*
 * One Parcelable.Creator serves five media-session parcelable types, chosen by the int given to
 * its constructor: 0 is the result-receiver wrapper, 1 the queue item, 2 the token, 3 the volume
 * info, and any other value the playback state. createFromParcel and newArray switch on the same
 * value, so an instance always builds single objects and arrays of one matching type.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public final class a_2 implements Parcelable.Creator {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.a) {
            case 0:
                MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The wrapper's receiver is read through ResultReceiver's own CREATOR, so the
                // parcel must hold a ResultReceiver written in that layout.
                resultReceiverWrapper.b = ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            case 1:
                return new MediaSessionCompat$QueueItem(parcel);
            case 2:
                // A null class loader makes readParcelable use the default loader.
                Parcelable parcelable = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(parcelable);
            case 3:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // The five ints are read in the order b, d, e, f, c, which must match the order
                // the writer put them in, or fields get swapped values.
                parcelableVolumeInfo.b = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.f = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                return parcelableVolumeInfo;
            default:
                return new PlaybackStateCompat(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.a) {
            case 0:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 1:
                return new MediaSessionCompat$QueueItem[i];
            case 2:
                return new MediaSessionCompat$Token[i];
            case 3:
                return new ParcelableVolumeInfo[i];
            default:
                return new PlaybackStateCompat[i];
        }
    }
}
