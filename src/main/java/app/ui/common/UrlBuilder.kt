// Library internals that the build tool merged into this file, out of the build (the real libraries serve
// them); the project's own part of it stands in UrlBuilderProject.kt.
package app.ui.common

import actions.InstallsActions
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.EdgeEffect
import androidx.appcompat.app.a_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.widget.e_2
import androidx.core.widget.f_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.bumptech.glide.c_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Task
import confirm.ConfirmationDialog
import dialogs.MessageDialog
import app.ui.support.ComposeUtils
import effects.OnStartEffect
import entrypoints.InstallsEntryPoint
import extractor.ExtractorInput
import app.util2.AppHelpers
import holders.BlockHolder
import injection.EntryPointLookup
import installs.ui.InstallsSource
import installs.ui.InstallsTab
import installs.ui.InstallsTabsContent
import installs.ui.InstallsViewModel
import installs.ui.InstallsViewModelFactory
import io.ktor.http.takeFrom
import kotlinx.coroutines.suspendCancellableCoroutine
import localespan.LocaleSpanApi24
import measure.AlignedMeasurePolicy
import media.ParsableByteArray
import media.timing.Trace
import metadata.MetadataBuffer
import navhost.EntryIdViewModel
import okio.Buffer
import parser.ParserException
import primary.PrimaryTabContent
import app.di.providers.AppComponent
import request.RequestBuilder
import selection.selectValue
import steps.AbortException
import steps.BodyStep
import steps.CloseStep
import steps.EmitStep
import steps.ErrorStep
import steps.FailureStep
import steps.RecoveryStep
import steps.StepScope
import storage.DatabaseWriter
import tasks.ImmediateExecutor
import tasks.TaskCompletionListener
import tertiary.TertiaryTabContent
import uistate.ObserveNavigation
import uistate.collectUiState
import wav.ChunkHeader
import wrappers.StringWrapper
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// abstract class UrlBuilder(val kind: Int) {
    abstract fun decode(inputBuffer: MetadataBuffer, byteBuffer: ByteBuffer): Metadata?

    open fun decode(inputBuffer: MetadataBuffer): Metadata? {
        // Both decode overloads need a non-null data buffer; checkNotNull throws
        // IllegalStateException when the buffer has none, before any flag is read.
        val byteBuffer: ByteBuffer = checkNotNull(inputBuffer.data)
        // The subclass overload gets this ByteBuffer as it is, so the buffer must be array-backed,
        // at position zero and with no array offset; array indices then match buffer indices, and
        // Trace.checkArgument decides what a failed check does.
        Trace.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        // A buffer carrying the Int.MIN_VALUE flag is never decoded and yields null; any other
        // buffer goes to the subclass decode together with its own data.
        return if (inputBuffer.hasFlag(Int.MIN_VALUE)) {
            null
        } else {
            decode(inputBuffer, byteBuffer)
        }
    }


        fun setUrlString(builder: RequestBuilder, urlString: String) {
            // takeFrom parses urlString and writes its parts into the builder's existing url in
            // place, so nothing is returned.
            builder.url.takeFrom(urlString)
        }
        fun identityToString(obj: Any?): String {
            // The result joins the runtime simple class name and the hash code in hex, e.g. class
            // Foo with hash 255 gives "Foo@ff". A negative hash keeps its minus sign, so -1 gives
            // "Foo@-1".
            return if (obj != null) {
                "${obj::class.simpleName}@${obj.hashCode().toString(16)}"
            } else {
                "<null>"
            }
        }
        fun wrapString(string: String): StringWrapper {
            return StringWrapper(string)
        }
        fun valueEquals(first: Int, second: Int): Boolean {
            return first == second
        }
        @Composable
        fun twoHundredDpToPx(): Int {
            val context = LocalContext.current
            // applyDimension scales 200 by unit type 1 and the current display metrics, and toInt
            // then truncates rather than rounds, so a scaled 262.6 becomes 262.
            val px = TypedValue.applyDimension(1, 200f, context.resources.displayMetrics).toInt()
            return px
        }
        @Composable
        fun provideViewModelStore(
            viewModelStoreOwner: NavBackStackEntry,
            saveableStateHolder: SaveableStateHolder,
            content: @Composable () -> Unit,
        ) {
            // One back stack entry serves as view-model store, lifecycle owner and saved-state
            // owner at once, so view models, lifecycle observers and saved state created inside
            // content are all scoped to that entry.
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides viewModelStoreOwner,
                LocalLifecycleOwner provides viewModelStoreOwner,
                LocalSavedStateRegistryOwner provides viewModelStoreOwner,
            ) {
                // bindWeakHost must run inside the provider so that its viewModel() call resolves
                // against this entry's store rather than an outer one.
                bindWeakHost(saveableStateHolder, content)
            }
        }
        fun pullEdge(edgeEffect: EdgeEffect, deltaX: Float, deltaY: Float): Float {
            // On SDK 31 and above the result comes from f_2.c; below that e_2.a is called and
            // deltaX itself is returned unchanged.
            return if (Build.VERSION.SDK_INT >= 31) {
                f_2.c(edgeEffect, deltaX, deltaY)
            } else {
                e_2.a(edgeEffect, deltaX, deltaY)
                deltaX
            }
        }
        fun getDistance(edgeEffect: EdgeEffect): Float {
            // Below SDK 31 the distance is always reported as 0.0f.
            return if (Build.VERSION.SDK_INT >= 31) {
                f_2.b(edgeEffect)
            } else {
                0.0f
            }
        }
        fun isWavHeader(extractorInput: ExtractorInput): Boolean {
            // The same 8-byte scratch array holds the chunk header peek and then the four-byte
            // form type.
            val scratch = ParsableByteArray(8)
            val chunkHeader = ChunkHeader.peek(extractorInput, scratch)
            // "RIFF" or "RF64"
            if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
                return false
            }
            extractorInput.peekFully(scratch.data, 0, 4, false)
            // Resetting the position makes readInt take the four bytes just peeked into the start
            // of scratch.
            scratch.setPosition(0)
            val waveStart = scratch.readInt()
            // "WAVE"
            return if (waveStart != 1463899717) {
                // An unknown form type is logged with its int value and rejected with false rather
                // than thrown.
                Trace.warn("WavHeaderReader", "Unsupported form type: $waveStart")
                false
            } else {
                true
            }
        }
        fun seekWavChunk(id: Int, input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
            val nextId = "Ignoring unknown WAV chunk: "
            val tag = "WavHeaderReader"
            // Chunks are passed over until one with the requested id turns up; that matching
            // header is returned and is not skipped here.
            var chunkHeader = ChunkHeader.peek(input, scratch)
            var chunkId = chunkHeader.id
            while (chunkId != id) {
                AppHelpers.logWithId(chunkId, nextId, tag)
                // Each unwanted chunk is skipped together with its 8-byte header, e.g. a chunk of
                // size 100 skips 108 bytes.
                val jump = chunkHeader.size + 8
                val toSkip = jump
                // skipFully takes an Int, so a longer skip throws ParserException instead of being
                // truncated; a size of 2147483640 plus 8 already exceeds the limit.
                if (toSkip > 2147483647L) {
                    throw ParserException.c("Chunk is too large (~2GB+) to skip; id: $chunkId")
                }
                input.skipFully(toSkip.toInt())
                chunkHeader = ChunkHeader.peek(input, scratch)
                chunkId = chunkHeader.id
            }
            return chunkHeader
        }

        fun bitmapSize(bitmap: Bitmap): Int {
            // A recycled bitmap always throws, and the message carries its dimensions and config.
            return if (bitmap.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
                )
            } else {
                // allocationByteCount is preferred; if reading it throws, the size is estimated as
                // width × height × bytes per pixel for the config, e.g. 100 × 50 in RGB_565 gives
                // 10000.
                try {
                    bitmap.allocationByteCount
                } catch (e: Exception) {
                    bitmap.width * bitmap.height * when {
                        bitmap.config == Bitmap.Config.ALPHA_8 -> 1
                        bitmap.config == Bitmap.Config.RGB_565 || bitmap.config == Bitmap.Config.ARGB_4444 -> 2
                        // RGBA_F16 is only compared on SDK 26 and above; a null config and every
                        // other config fall to 4 bytes per pixel.
                        android.os.Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16 -> 8
                        else -> 4
                    }
                }
            }
        }

        fun isHardware(config: Bitmap.Config?): Boolean {
            // The SDK check comes first so the HARDWARE constant is only touched on API levels
            // that define it.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        fun closeQuietly(closeable: Closeable) {
            // Only IOException is swallowed; any other exception from close still propagates to
            // the caller.
            try {
                closeable.close()
            } catch (ignored: IOException) {
            }
        }
        fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
            // A declared no-argument constructor is required; each of the three reflection
            // failures is wrapped in RuntimeException naming the class. Exceptions thrown by the
            // constructor itself arrive as InvocationTargetException and are not caught here.
            return try {
                modelClass.getDeclaredConstructor().newInstance()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }
        fun endTransactionQuietly(writer: DatabaseWriter) {
            try {
                // Only IllegalStateException from endTransaction is ignored; other failures
                // propagate.
                writer.database.endTransaction()
            } catch (e: IllegalStateException) {
            }
        }
        suspend fun awaitTask(task: Task<*>): Any? {
            // A task that is already complete is settled without suspending: a stored exception is
            // rethrown first, then a cancelled task raises CancellationException, and only then is
            // the result returned.
            return if (task.isComplete) {
                val e = task.getException()
                if (e != null) {
                    throw e
                }
                if (task.isCanceled()) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                task.getResult()
            } else {
                suspendCancellableCoroutine { continuation ->
                    task.addOnCompleteListener(ImmediateExecutor, TaskCompletionListener(continuation))
                }
            }
        }
        suspend fun launchSuspended(block: suspend (Any?, Any?) -> Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val holder = BlockHolder()
                holder.block = block
                val closeStep = CloseStep(2, null)
                val emitStep = EmitStep(2, null)
                val errorStep = ErrorStep(2, null)
                // The scope holds the caller's context, errorStep and continuation, and closeStep
                // is attached as its close handler before the body starts.
                val scope = StepScope(continuation.context, errorStep, continuation)
                scope.closeHandler = closeStep
                try {
                    // The scope is both receiver and completion of BodyStep;
                    // startCoroutineUninterceptedOrReturn gives back either a direct result or the
                    // suspension marker, and suspendCoroutineUninterceptedOrReturn passes either
                    // one on to the caller.
                    BodyStep(emitStep, holder, null).startCoroutineUninterceptedOrReturn(scope, scope)
                } catch (e: AbortException) {
                    // Only aborts raised by this scope are recovered here.
                    if (scope !== e.owner) {
                        throw e
                    }
                    // Recovery runs against the caller's continuation directly, and its return
                    // value becomes this call's result or suspension marker.
                    RecoveryStep(e, null).startCoroutineUninterceptedOrReturn(continuation)
                } catch (e: Throwable) {
                    // FailureStep receives errorStep and the thrown error; the value of this
                    // branch is Unit, not what FailureStep returns.
                    FailureStep(errorStep, e, null).startCoroutineUninterceptedOrReturn(continuation)
                    Unit
                }
            }
        @Composable
        fun bindWeakHost(holder: SaveableStateHolder, content: @Composable () -> Unit) {
            // viewModel() resolves against the current LocalViewModelStoreOwner, so under
            // provideViewModelStore each back stack entry has its own EntryIdViewModel. The holder
            // is held only weakly, so this view model does not keep the SaveableStateHolder
            // reachable.
            val subject = viewModel<EntryIdViewModel>()
            subject.holderRef = WeakReference(holder)
            // Saved state of content is keyed by the view model's id, so it follows the entry
            // rather than the call site.
            holder.SaveableStateProvider(subject.id, content)
        }
        fun formatByteSize(bytes: Long): String {
            // Negative sizes render as "0 B", and 0 to 1023 are shown as plain bytes without
            // formatting.
            if (bytes < 0) {
                return "0 B"
            }
            val kb = 1024L
            val mb = kb * kb
            val gb = mb * kb
            // Units step by 1024 and the largest unit is tested first, e.g. 1536 gives
            // formatDecimal(1.5) + " KB" and 1048576 gives formatDecimal(1.0) + " MB".
            return when {
                bytes >= gb -> ComposeUtils.formatDecimal(
                    bytes.toDouble() / gb) + " GB"
                bytes >= mb -> ComposeUtils.formatDecimal(
                    bytes.toDouble() / mb) + " MB"
                bytes >= kb -> ComposeUtils.formatDecimal(
                    bytes.toDouble() / kb) + " KB"
                else -> "$bytes B"
            }
        }
        fun emojiConsistencySet(): Set<*> {
            try {
                // The platform class and static method are looked up by name; a missing class or
                // method, a null result, a non-Set result or any other Throwable all yield an
                // empty set.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                for (item in set) {
                    // A single element that is not an IntArray discards the whole set.
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }
        fun toLowerCasePreservingASCIIRules(s: String): String {
            var firstIndex = -1
            for (index in s.indices) {
                val ch = s[index]
                // ASCII A to Z shift by 32, other ASCII characters stay as they are, and only
                // non-ASCII characters go through Character.toLowerCase. This pass merely finds
                // the first character that changes, e.g. index 2 in "abC".
                val lowered = if (ch in 'A'..'Z') ch + 32 else if (ch in '\u0000'..'\u007f') ch else Character.toLowerCase(ch)
                if (lowered != ch) {
                    firstIndex = index
                    break
                }
            }
            if (firstIndex == -1) {
                // With nothing to change, the same string instance is returned and no builder is
                // allocated.
                return s
            }
            val builder = StringBuilder(s.length)
            // The unchanged prefix is copied once, then the rest is lowered character by
            // character, so "abC" becomes "ab" + "c".
            builder.append(s, 0, firstIndex)
            for (index in firstIndex..s.lastIndex) {
                val ch = s[index]
                builder.append(if (ch in 'A'..'Z') ch + 32 else if (ch in '\u0000'..'\u007f') ch else Character.toLowerCase(ch))
            }
            return builder.toString()
        }
        fun isProbablyUtf8(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                // At most 64 bytes are copied into a separate buffer, so the caller's buffer is
                // not consumed; at most 16 code points are then inspected.
                buffer.copyTo(prefix, 0L, buffer.size.coerceAtMost(64L))
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // A control character that is not whitespace marks the data as not text: a
                    // leading tab passes, a NUL byte fails.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                // A multi-byte character cut off by the 64-byte limit makes readUtf8CodePoint
                // throw EOFException, which yields false.
                return false
            }
        }
        fun applyLocaleSpan(
            spannable: Spannable,
            localeList: LocaleList?,
            start: Int,
            end: Int,
        ) {
            if (localeList != null) {
                // SDK 24 and above receive the whole locale list; earlier versions get a single
                // locale, the list's first or, for an empty list, the first current locale.
                val localeSpan: Any = if (Build.VERSION.SDK_INT >= 24) {
                    LocaleSpanApi24.create(localeList)
                } else {
                    val locale = if (localeList.localeList.isEmpty()) LocaleList.current[0] else localeList[0]
                    LocaleSpan(locale.platformLocale)
                }
                // When localeList is null, no span is added.
                spannable.setSpan(localeSpan, start, end, 33)
            }
        }
        fun applyFontSizeSpan(
            spannable: Spannable,
            fontSize: TextUnit,
            density: Density,
            start: Int,
            end: Int,
        ) {
            val type = fontSize.type
            // Sp becomes an absolute pixel size rounded by ComposeUtils.roundToInt, Em becomes a
            // relative multiple of the surrounding size, and any other unit adds no span.
            if (type == TextUnitType.Sp) {
                spannable.setSpan(
                    AbsoluteSizeSpan(ComposeUtils.roundToInt(with(density) { fontSize.toPx() }), false),
                    start,
                    end,
                    33,
                )
            } else if (type == TextUnitType.Em) {
                spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, 33)
            }
        }

        @Composable
        fun alignedBox(
            modifier: Modifier,
            content: @Composable () -> Unit,
        ) {
            // All measuring and placing of the children is left to AlignedMeasurePolicy.
            Layout(content = content, modifier = modifier, measurePolicy = AlignedMeasurePolicy)
        }
        fun textUnitToPx(value: TextUnit, fontSize: Float, density: Density): Float {
            val type = value.type
            val factor: Float
            if (type == TextUnitType.Sp) {
                // With a font scale of 1.05 or less, Sp is converted directly. Above that, the
                // value is taken as a ratio of the font size in sp and multiplied by fontSize.
                if (!(density.fontScale > 1.05)) {
                    return with(density) { value.toPx() }
                }
                val fontSizeSp = with(density) { fontSize.toSp() }
                factor = value.value / fontSizeSp.value
            } else {
                if (type != TextUnitType.Em) {
                    // Units other than Sp and Em give NaN; for Em, 1.5em with a fontSize of 20f
                    // gives 30f.
                    return Float.NaN
                }
                factor = value.value
            }
            return factor * fontSize
        }
        fun applyColorSpan(
            spannable: Spannable,
            color: Color,
            start: Int,
            end: Int,
        ) {
            // Color.Unspecified adds no span, so the text keeps its existing color.
            if (color != Color.Unspecified) {
                spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
            }
        }
        fun toIntRect(rect: Rect): IntRect {
            val left = rect.left
            val top = rect.top
            val right = rect.right
            val bottom = rect.bottom
            // Each edge is rounded on its own, so the size can differ from the rounded float size:
            // left 0.5 and right 10.4 give 1 and 10, a width of 9 against a float width of 9.9.
            return IntRect(
                Math.round(left),
                Math.round(top),
                Math.round(right),
                Math.round(bottom),
            )
        }
// }
