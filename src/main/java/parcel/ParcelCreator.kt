/*
 * Rebuilds objects from Android Parcels for many unrelated Parcelable types through one
 * Parcelable.Creator chosen by an integer code. The code is fixed at construction.
 * createFromParcel switches on it to read fields in the exact order they were written, and
 * newArray switches on the same code to return a typed array. Codes 0 to 28 each map to one class,
 * and any other value, negative ones included, falls through to RemoteMessage decoding in the
 * SafeParcel layout. Many cases read an int flag before an optional field: 0 means null, and then
 * the field itself is absent from the parcel.
 */
package parcel

import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState

import app.billing.auth.ActivityState
import app.billing.auth.FailureSource
import billing.ProductType
import billing.PurchaseState
import app.billing.auth.ResultStatus

import callback.SessionCallbackBinder
import callback.SessionCallbackHelper
import callback.SessionCallbackProxy

import coil.memory.MemoryCache

import com.google.android.exoplayer2.container.CreationTime
import com.google.android.exoplayer2.container.Mp4LocationData
import com.google.android.exoplayer2.container.XmpData
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.messaging.RemoteMessage
import com.sdkit.welritec.paylibnative.ui.common.ScreenParams
import com.sdkit.welritec.paylibnative.ui.common.startparams.StartParams
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.galdebex.viewobjects.GaldeBexViewObject
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorAction
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import com.sdkit.welritec.paylibnative.ui.screens.paymentsuccess.PaymentSuccessState
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.UserAction
import com.yandex.metrica.CounterConfiguration
import com.yandex.metrica.impl.ob.f0_2

import market.ruplay.store.core.billing.model.Failure
import market.ruplay.store.core.billing.model.PaymentResult
import market.ruplay.store.core.billing.model.Product
import market.ruplay.store.core.billing.model.Purchase

/**
 * Holds one type code per instance and exposes it as a plain JVM field, so both overrides branch
 * on the same value for the lifetime of the creator.
 */
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads start at the parcel's current data position and advance it. A case that reads more or
     * fewer values than were written misaligns every later read from the same parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            // Cases that pass the whole parcel leave the field order to that class's constructor.
            // The other cases read fields here, so the writer must match them read for read.
            0 -> DownloadRequest(parcel)
            1 -> StreamKey(parcel)
            // Requirements is rebuilt from a single int and nothing else.
            2 -> Requirements(parcel.readInt())
            // A null name throws NullPointerException and an unknown name throws
            // IllegalArgumentException. The indices are not in list order: "BANKS" gives 5,
            // "CARDS" gives 6 and "NONE" gives 9. The ViewState that follows is read with
            // RoutingState's class loader.
            3 -> RoutingState(
                // The screen name is passed on as the screen's index.
                when (val name = parcel.readString() ?: throw NullPointerException("Name is null")) {
                    "NONE" -> 9
                    "LOADING" -> 1
                    "INVOICE_DETAILS" -> 2
                    "MANUAL_UPDATE" -> 3
                    "PAYMENT" -> 4
                    "CARDS" -> 6
                    "BANKS" -> 5
                    "WEB" -> 7
                    "DEEPLINK_RESULT" -> 8
                    else -> throw IllegalArgumentException("No enum constant com.sdkit.welritec.paylibnative.ui.routing.b.$name")
                },
                parcel.readParcelable<ViewState>(RoutingState::class.java.classLoader),
            )
            4 -> HlsTrackMetadataEntry(parcel)
            5 -> MemoryCache.Key(
                key = parcel.readString()!!,
                extras = parcel.readInt().let { size ->
                    LinkedHashMap<String, String>(size).apply {
                        // The size is read first, so a size of 2 consumes four strings alternating
                        // key, value, key, value. A repeated key overwrites the earlier value but
                        // keeps its first position in the LinkedHashMap, and a negative size makes
                        // the LinkedHashMap constructor throw.
                        repeat(size) {
                            val key = parcel.readString()!!
                            val value = parcel.readString()!!
                            put(key, value)
                        }
                    }
                },
            )
            6 -> MediaBrowserCompat.MediaItem(parcel)
            // If the framework creator yields null, the whole case yields null and no compat
            // object is built.
            7 -> MediaDescription.CREATOR.createFromParcel(parcel)?.let { description ->
                val mediaId = android.support.v4.media.a_2.g(description)
                val title = android.support.v4.media.a_2.i(description)
                val subtitle = android.support.v4.media.a_2.h(description)
                val descriptionText = android.support.v4.media.a_2.c(description)
                val iconBitmap = android.support.v4.media.a_2.e(description)
                val iconUri = android.support.v4.media.a_2.f(description)
                var extras = android.support.v4.media.a_2.d(description)?.let { extras ->
                    android.support.v4.media.session.b_2.a0(extras)
                }
                // The media URI may travel inside the extras bundle under a marker key, so it is
                // looked up there before any other source is tried.
                var mediaUri: Uri? = null
                if (extras != null) {
                    mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                }
                if (mediaUri != null) {
                    // A bundle holding exactly the URI key and the null-bundle flag carried
                    // nothing else, so extras becomes null. For example, {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} becomes null, while {MEDIA_URI, "k"} keeps only "k" after
                    // the two removals.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras!!.size() == 2) {
                        extras = null
                    } else {
                        extras!!.remove("android.support.v4.media.description.MEDIA_URI")
                        extras!!.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // The second source is consulted only when the extras held no URI, and only on SDK
                // 23 or newer; on older versions mediaUri stays null.
                if (mediaUri == null) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        mediaUri = android.support.v4.media.b_2.a(description)
                    }
                }
                MediaDescriptionCompat(
                    mediaId,
                    title,
                    subtitle,
                    descriptionText,
                    iconBitmap,
                    iconUri,
                    extras,
                    mediaUri,
                ).apply {
                    j = description
                }
            }
            8 -> MediaMetadataCompat(parcel)
            9 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            // The strong binder is read first, and the receiver's field is set from it after
            // construction.
            10 -> ResultReceiver().apply {
                b = parcel.readStrongBinder().let { binder ->
                    // Reading the field loads the helper class before the binder is resolved.
                    val version = SessionCallbackHelper.version
                    // A null binder leaves the field null.
                    if (binder != null) {
                        val localInterface = binder.queryLocalInterface(SessionCallbackBinder.DESCRIPTOR)
                        // When the binder belongs to this process and implements
                        // SessionCallbackBinder, that local object is used directly. Otherwise a
                        // SessionCallbackProxy is created around the raw binder.
                        if (localInterface != null && localInterface is SessionCallbackBinder) {
                            localInterface
                        } else {
                            SessionCallbackProxy().apply {
                                this.binder = binder
                            }
                        }
                    } else null
                }
            }
            // The string comes first, then a UserAction read through readParcelable with this
            // class's loader.
            11 -> GaldeBexViewObject(
                parcel.readString(),
                parcel.readParcelable<UserAction>(GaldeBexViewObject::class.java.classLoader),
            )
            // valueOf throws IllegalArgumentException for a name outside the enum, and the !!
            // throws when the string is null.
            12 -> Failure(
                FailureSource.valueOf(parcel.readString()!!)
            )
            13 -> PaymentResult(
                parcel.readString(),
                ResultStatus.valueOf(parcel.readString()!!),
            )
            // The ProductType and the int are each preceded by a presence flag. When a flag is 0,
            // that value's own read is skipped and the next read moves on to the following field.
            14 -> Product(
                parcel.readString(),
                ActivityState.valueOf(parcel.readString()!!),
                if (0 != parcel.readInt()) ProductType.valueOf(parcel.readString()!!) else null,
                if (0 != parcel.readInt()) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
            // There are five flagged fields here. For example, the sequence flag 0 then the string
            // "x" yields a null ProductType, and "x" becomes the fifth argument.
            15 -> Purchase(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (0 != parcel.readInt()) ProductType.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                if (0 != parcel.readInt()) PurchaseState.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                if (0 != parcel.readInt()) parcel.readLong() else null,
                if (0 != parcel.readInt()) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (0 != parcel.readInt()) parcel.readInt() else null,
                parcel.readString(),
            )
            // The size is read first and also sizes the array, then all keys are read as one int
            // array, followed by all values as one boolean array.
            16 -> parcel.readInt().let { size ->
                ParcelableSparseBooleanArray(size).apply {
                    val keys = IntArray(size)
                    val values = BooleanArray(size)
                    // Parcel.readIntArray checks the stored length against the array passed in, so
                    // a size that disagrees with the written array length throws.
                    parcel.readIntArray(keys)
                    parcel.readBooleanArray(values)
                    // Pairs are matched by index, so keys[i] gets values[i]. For example, keys [3,
                    // 7] with values [true, false] put 3 to true and 7 to false.
                    repeat(size) { index ->
                        put(keys[index], values[index])
                    }
                }
            }
            // This uses the same layout as case 16, but the values are ints instead of booleans.
            17 -> parcel.readInt().let { size ->
                ParcelableSparseIntArray(size).apply {
                    val keys = IntArray(size)
                    val values = IntArray(size)
                    parcel.readIntArray(keys)
                    parcel.readIntArray(values)
                    repeat(size) { index ->
                        put(keys[index], values[index])
                    }
                }
            }
            // The !! throws if no bundle was written. The ContentValues under the key can still be
            // null when that key is absent.
            18 -> CounterConfiguration(
                parcel.readBundle(f0_2::class.java.classLoader)!!
                    .getParcelable<ContentValues>("com.yandex.metrica.CounterConfiguration.data")
            )
            19 -> NavBackStackEntryState(parcel)
            // readParcelable fields carry a class name before their data. RoutingState and
            // ScreenParams are read inline through their CREATOR with no class name, so the writer
            // must write them without one too.
            20 -> PaymentErrorScreenState(
                parcel.readParcelable<PaymentErrorState>(PaymentErrorScreenState::class.java.classLoader),
                parcel.readParcelable<PaymentErrorAction>(PaymentErrorScreenState::class.java.classLoader),
                RoutingState.CREATOR.createFromParcel(parcel),
                0 != parcel.readInt(),
                if (0 != parcel.readInt()) ScreenParams.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable<StartParams>(PaymentErrorScreenState::class.java.classLoader),
            )
            // The fields are read in this order: a boolean, a flagged ScreenParams, a string, a
            // second boolean, then a string.
            21 -> PaymentSuccessState(
                0 != parcel.readInt(),
                if (0 != parcel.readInt()) ScreenParams.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                0 != parcel.readInt(),
                parcel.readString(),
            )
            // The result code comes first, then a presence flag. A nonzero flag means an Intent
            // follows inline.
            22 -> ActivityResult(
                parcel.readInt(),
                if (0 != parcel.readInt()) Intent.CREATOR.createFromParcel(parcel) else null
            )
            // The IntentSender is required and the !! throws if it is null, while the fill-in
            // Intent may be null. The two ints are passed in the order read.
            23 -> IntentSenderRequest(
                parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
            )
            // Both booleans are read into locals before the string because they precede it on the
            // wire, even though the constructor takes the string first.
            24 -> {
                val isCloseEnabled = 0 != parcel.readInt()
                val isClosingCheckByUrlEnabled = 0 != parcel.readInt()
                WebPaymentViewObject(
                    parcel.readString(),
                    isCloseEnabled,
                    isClosingCheckByUrlEnabled
                )
            }
            // Cases 25 to 28 delegate to constructors that take the parcel.
            25 -> CreationTime(parcel)
            26 -> Mp4LocationData(parcel)
            27 -> XmpData(parcel)
            28 -> DrmInitData(parcel)
            else -> RemoteMessage(
                SafeParcelReader.validateObjectHeader(parcel).let { end ->
                    var data: Bundle? = null
                    // validateObjectHeader returned the position where this object ends. Each
                    // field is read with its header until that position is reached.
                    while (parcel.dataPosition() < end) {
                        val value = SafeParcelReader.readHeader(parcel)
                        when (SafeParcelReader.getFieldId(value)) {
                            // Only field id 2 is kept, as a Bundle. Every other id is skipped by
                            // the length in its header, so unknown fields do not derail the loop.
                            2 -> data = SafeParcelReader.createBundle(parcel, value)
                            else -> SafeParcelReader.skipUnknownField(parcel, value)
                        }
                    }
                    // This throws if the reads stopped anywhere other than the recorded end
                    // position.
                    SafeParcelReader.ensureAtEnd(parcel, end)
                    // If field 2 never appeared, the message is built with a null bundle.
                    data
                }
            )
        }
    }

    /**
     * The same codes as createFromParcel pick the element type, and any code outside 0 to 28 gives
     * a RemoteMessage array. Every slot starts null.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<DownloadRequest>(size)
            1 -> arrayOfNulls<StreamKey>(size)
            2 -> arrayOfNulls<Requirements>(size)
            3 -> arrayOfNulls<RoutingState>(size)
            4 -> arrayOfNulls<HlsTrackMetadataEntry>(size)
            5 -> arrayOfNulls<MemoryCache.Key>(size)
            6 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            7 -> arrayOfNulls<MediaDescriptionCompat>(size)
            8 -> arrayOfNulls<MediaMetadataCompat>(size)
            9 -> arrayOfNulls<RatingCompat>(size)
            10 -> arrayOfNulls<ResultReceiver>(size)
            11 -> arrayOfNulls<GaldeBexViewObject>(size)
            12 -> arrayOfNulls<Failure>(size)
            13 -> arrayOfNulls<PaymentResult>(size)
            14 -> arrayOfNulls<Product>(size)
            15 -> arrayOfNulls<Purchase>(size)
            16 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            17 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            18 -> arrayOfNulls<CounterConfiguration>(size)
            19 -> arrayOfNulls<NavBackStackEntryState>(size)
            20 -> arrayOfNulls<PaymentErrorScreenState>(size)
            21 -> arrayOfNulls<PaymentSuccessState>(size)
            22 -> arrayOfNulls<ActivityResult>(size)
            23 -> arrayOfNulls<IntentSenderRequest>(size)
            24 -> arrayOfNulls<WebPaymentViewObject>(size)
            25 -> arrayOfNulls<CreationTime>(size)
            26 -> arrayOfNulls<Mp4LocationData>(size)
            27 -> arrayOfNulls<XmpData>(size)
            // The arrays for codes 25 to 28 match the ExoPlayer cases above, keeping this mapping
            // aligned with createFromParcel.
            28 -> arrayOfNulls<DrmInitData>(size)
            else -> arrayOfNulls<RemoteMessage>(size)
        }
    }
}
