/*
 * Gathers stateless platform helpers: a binary search for dot-joined labels in a sorted,
 * newline-separated byte list, MediaCodec creation and start-up, default typeface choice, package
 * signature lookup and a text type test, while the other overrides return simple values or do
 * nothing. No member keeps state, so calls can come in any order. The only link between members is
 * that m gets its codec from the static createCodec before configuring and starting it.
 */
package app.store.data

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaCodec
import android.os.Bundle
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.UUID
import util.DisplayUnits

open class PlatformUtils : A4.h_2, D4.k_2, F3.a_2, R0.A_2, Ya.a_2, a3.e_2, Z1.b_2, PurchasesUpdatedListener, j7.b_2 {

    companion object {
        /**
         * Binary search over the newline-separated, sorted entries in [bytes] for the entry equal to
         * the labels from [labelIndex] on, joined with dots.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low is always the first byte of an entry, and high is the newline before an already
            // rejected entry, or -1, so each probe narrows the range by at least one entry.
            var low = 0
            var high = bytes.size
            while (low < high) {
                var mid = (low + high) / 2
                while (mid > -1 && bytes[mid] != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                var offset = 1
                var end = 0
                // Scan forward to the entry's closing newline; every entry, the last included,
                // needs at least one byte and a trailing newline, or the scan runs past it.
                while (true) {
                    end = start + offset
                    if (bytes[end] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val entryLength = end - start
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var entryByteIndex = 0
                var compareResult = 0
                // Compare the labels as if joined with '.' (byte 46), as unsigned bytes, so
                // entries must be sorted in unsigned byte order. The loop stops at the first
                // difference or when the entry or the last label runs out. Labels must be
                // non-empty, since each label's first byte is read without a size check.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = 46
                        expectDot = false
                    } else {
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val entryByte = bytes[start + entryByteIndex].toInt() and 0xff
                    compareResult = labelByte - entryByte
                    if (compareResult != 0) {
                        break
                    }
                    entryByteIndex++
                    labelByteIndex++
                    if (entryByteIndex == entryLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    labelByteIndex = -1
                }
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // With all compared bytes equal, one side has run out, so the leftover counts
                    // decide: more query bytes left sorts after, fewer sorts before, and equal is
                    // a hit. Example: for "com\nnet\norg\n" and labels ["net"], the probe at byte
                    // 6 backs up to the newline at 3 and reads "net" from 4 to 7. It then returns
                    // "net" with nothing left on either side.
                    val entryBytesLeft = entryLength - entryByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    val labelCount = labels.size
                    for (i in currentLabel + 1 until labelCount) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft >= entryBytesLeft) {
                        if (labelBytesLeft <= entryBytesLeft) {
                            val charset = StandardCharsets.UTF_8
                            return String(bytes, start, entryLength, charset)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        @JvmStatic
        fun defaultSpacingPx(view: View): Float {
            val size: Int? = 10
            val displayMetrics = view.resources.displayMetrics
            return DisplayUnits.toPixels(size, displayMetrics)
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: d2.w_2,
            arguments: Bundle?,
            hostLifecycleState: androidx.lifecycle.o_2,
            viewModelStoreProvider: d2.q?
        ): d2.l_2 {
            val id = UUID.randomUUID().toString()
            return d2.l_2(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: D4.j_2): MediaCodec {
            val name = configuration.a.a
            // If createByCodecName throws, its exception reaches the caller and o5.b_2.v is never
            // called.
            o5.b_2.c("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            o5.b_2.v()
            return codec
        }
    }

    override fun a(fontStyle: Int, fontWeight: R0.y_2): Typeface {
        var style = 0
        val typeface: Typeface
        // Typeface.DEFAULT is returned only for this pairing; all other inputs reduce to two flags
        // and one of four default styles.
        if (R0.u_2.a(fontStyle, 0) && fontWeight == R0.y_2.g) {
            typeface = Typeface.DEFAULT
        } else {
            val isBold = fontWeight.a(R0.y_2.e) >= 0
            val isItalic = R0.u_2.a(fontStyle, 1)
            if (isItalic && isBold) {
                style = 3
            } else if (isBold) {
                style = 1
            } else if (isItalic) {
                style = 2
            }
            typeface = Typeface.defaultFromStyle(style)
        }
        return typeface
    }

    override fun b(): r4.s_2 {
        return r4.n_2(-9223372036854775807L)
    }

    override fun c(): Boolean {
        return true
    }

    override fun d(input: r4.h_2): Long {
        return -1L
    }

    override fun e(position: Long) {}

    override fun f(): Any {
        return ArrayList<Any?>()
    }

    override fun k(name: String): j7.a_2 {
        return Uc.H_2(name)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    @Throws(IOException::class)
    override fun m(configuration: D4.j_2): D4.l_2 {
        // Declared outside try so that a codec which was created but failed to configure or start
        // is released before the same exception is rethrown; if createCodec throws, codec is still
        // null and nothing is released.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            o5.b_2.c("configureCodec")
            codec.configure(configuration.b, configuration.d, configuration.e, 0)
            o5.b_2.v()
            o5.b_2.c("startCodec")
            codec.start()
            o5.b_2.v()
            return J2.s_2(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    open fun isWrappedText(sequence: CharSequence): Boolean {
        return sequence is y1.g_2
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {}

    override fun shutdown() {}
}
