/*
 * Gathers static helpers in the companion of an abstract class. They cover image header probing
 * that tries parsers in order on a rewound stream or buffer, bit and integer packing,
 * interpolation and text layout offsets, serial descriptor builders, and continuation-based
 * wrappers that turn a response into a success value or a wrapped failure. They also hold
 * composable screens for an app list, an email form and dialog navigation. Every composable reads
 * a three-bit slot per argument from its changed mask to decide whether its body can be skipped,
 * caches values in the composer and rebuilds them only when a key comparison reports a change, and
 * finally stores a restart object holding its arguments on the scope. EmailScreen resolves a view
 * model and hands callbacks to ErrorContent; DialogNavigatorHost filters the back stack and passes
 * it to TrackEntryLifecycles. The mutable shared state is the set of static companion fields, two
 * of which getButtonDrawable uses to cache a reflective lookup.
 */
package flow

import A2.E_2
import B.y_2
import B0.c0_2
import B0.r_2
import D0.i_2
import D0.q
import E0.K0_2
import Ga.v_2
import I7.h_2
import N.P1_2
import N.U0_2
import N.m0_2
import N.u3
import N.v3_2
import N.w3_2
import R.T_2
import R.Z_2
import R.p_2
import S.D_2
import Sc.i0_2
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.compose.foundation.lazy.layout.O
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.r0_2
import androidx.lifecycle.o_2
import store.domain.UpdateAppAction
import api.UpdateAppActionImpl
import applist.AppListViewModel
import applist.DialogAction
import applist.StateSelector
import callbacks.ForwardingCallback
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import common.IconContent
import common.MenuItems
import common.ModifierListRestart
import common.ScreenRestart
import common.StateAction
import common.StateSource
import dialogs.InstallDialogs
import app.models.FileDownloadingProgress
import download.InstallDialogState
import app.models.InstallStep
import app.filter.m_2
import emailform.EmailViewModel
import emailform.RequestFocusEffect
import j0.n_2
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import jobs.JobReference
import app.draw.k_2
import l0.L_2
import r3.x_2
import references.MethodReference
import restart.EmailContentRestart
import selectors.FieldSelector
import theme.AppColors
import theme.ThemeLocals
import viewmodel.ViewModelCallback
import viewmodel.ViewModelEffects

/**
 * Holds no instance state of its own. The companion fields are static and shared by every caller,
 * and a subclass has to supply every abstract member declared at the bottom.
 */
abstract class UpdateAppKt {

    companion object {
        @JvmField
        var sharedNavigator: h_2? = null

        @JvmField
        var sharedCache: P7.c_2? = null

        /**
         * Written by getButtonDrawable's lookup only while fieldLookupDone is false. The same
         * method sets it back to null when reading through it fails, and from then on that method
         * returns null on older platforms.
         */
        @JvmField
        var buttonDrawableField: Field? = null

        /**
         * Becomes true after the first lookup attempt, whether or not the field was found, so
         * getButtonDrawable does not repeat the reflective search while this stays true.
         */
        @JvmField
        var fieldLookupDone = false

        const val NO_OFFSET = 0

        const val DEFAULT_FLAGS = 0

        /**
         * Asks each parser, in list order, for an orientation and returns the first value other
         * than -1. A null stream, an empty list, or parsers that all answer -1 give -1. Every
         * element must be an i3.d_2 or the cast throws ClassCastException. An IOException thrown
         * by a parser still reaches the caller, but only after the finally block has reset the
         * stream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: ArrayList<*>, inputStream: InputStream?, byteArrayPool: l3.f_2): Int {
            var orientation = -1
            if (inputStream == null) {
                return -1
            }
            var immediateIS: InputStream = inputStream
            // A stream without mark support is passed through x_2 together with the pool before
            // mark is called, because the reset inside the loop needs a marked position to return
            // to.
            if (!immediateIS.markSupported()) {
                immediateIS = x_2(immediateIS, byteArrayPool)
            }
            // Under the InputStream contract, the limit passed to mark bounds how many bytes a
            // parser may read before reset can still return to this point.
            immediateIS.mark(5242880)
            val sizeOfParsers = parsers.size
            for (i in 0 until sizeOfParsers) {
                val parser = parsers[i] as i3.d_2
                val currentOrientation = try {
                    parser.c(immediateIS, byteArrayPool)
                } finally {
                    // Runs in finally so that each parser, including one after a parser that
                    // threw, starts reading at the same marked byte.
                    immediateIS.reset()
                }
                // -1 means this parser found nothing and the next one is tried; the first other
                // value ends the loop at once.
                if (currentOrientation != -1) {
                    orientation = currentOrientation
                    break
                }
            }
            return orientation
        }

        /**
         * Uses the same probing order as getOrientation, but each parser's b reads only the
         * stream. The first result other than UNKNOWN wins, and null input, an empty list or no
         * match gives UNKNOWN. The finally reset again keeps every parser starting at the mark.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(parsers: ArrayList<*>, inputStream: InputStream?, byteArrayPool: l3.f_2): ImageType {
            if (inputStream == null) {
                return ImageType.UNKNOWN
            }
            var immediateIS: InputStream = inputStream
            if (!immediateIS.markSupported()) {
                immediateIS = x_2(immediateIS, byteArrayPool)
            }
            immediateIS.mark(5242880)
            val sizeOfParsers = parsers.size
            for (i in 0 until sizeOfParsers) {
                val parser = parsers[i] as i3.d_2
                val type = try {
                    parser.b(immediateIS)
                } finally {
                    immediateIS.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Buffer variant of getImageType. Each parser reads the buffer directly, and after every
         * attempt, including one that throws, the finally block sets the position to 0. So the
         * next parser and the caller see position 0, not whatever position the buffer had on
         * entry.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<*>, byteBuffer: ByteBuffer?): ImageType {
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            val parsersSize = parsers.size
            for (i in 0 until parsersSize) {
                val parser = parsers[i] as i3.d_2
                val type = try {
                    parser.a(byteBuffer)
                } finally {
                    val bufferPool = E3.b_2.a
                    (byteBuffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Maps a single-bit type flag (1 .. 256) to its bit index (0 .. 8).
         */
        @JvmStatic
        fun typeIndex(type: Int): Int = when (type) {
            // Only exact powers of two from 1 to 256 are accepted. For example, 16 gives 4 and 256
            // gives 8, while 0, 3 or 512 fall through to the IllegalArgumentException whose
            // message k_2.C builds from the type.
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            else -> throw IllegalArgumentException(k_2.C(type, "type needs to be >= FIRST and <= LAST, type="))
        }

        /**
         * Shifts right first, then keeps the low five bits, so the result always lies in 0 to 31.
         * For value 992 (binary 1111100000) and shift 5 the result is 31, and any sign bits
         * brought in by shr are masked away.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int = value shr shift and 0x1f

        /**
         * Only bit value 4 of mask is read; when it is set, a default FileDownloadingProgress
         * replaces the given one. With mask 5 the default is used, and with mask 3 the passed
         * progress is kept, even if it is null. action must be an UpdateAppActionImpl or the cast
         * throws. The result is whatever download returns, with null as its fourth argument and
         * the continuation passed through.
         */
        @JvmStatic
        fun requestWithDefaults(
            action: UpdateAppAction,
            name: String,
            step: InstallStep,
            progress: FileDownloadingProgress?,
            continuation: jc.c_2,
            mask: Int,
        ): Any? {
            val actualProgress = if ((mask and 4) != 0) FileDownloadingProgress(0L, 0L, null, null, 31) else progress
            return (action as UpdateAppActionImpl).repository.service.download(name, step, actualProgress, null, continuation)
        }

        /**
         * Checks if the view, or one of its parents, is a [v_2] that reports true.
         */
        @JvmStatic
        fun isNestedScrollTarget(view: View): Boolean {
            // The walk stops with false at the first view that is not a v_2, so it searches only
            // an unbroken chain of v_2 ancestors. It returns true at the first one whose g() is
            // true, and false when a parent is not a ViewGroup, as at the top of the hierarchy.
            if (view !is v_2) {
                return false
            }
            if (view.g()) {
                return true
            }
            val parentView = view.parent
            val group = parentView as? ViewGroup
            return if (group != null) isNestedScrollTarget(group) else false
        }

        /**
         * Progress 0 gives first and 1 gives second. For 10, 20 and 0.25 the result is 12.5, and
         * progress outside 0 to 1 extrapolates beyond the two ends.
         */
        @JvmStatic
        fun lerpFloat(first: Float, second: Float, progress: Float): Float {
            return (1f - progress) * first + progress * second
        }

        /**
         * Takes progress first, unlike lerpFloat. The step is rounded with Math.round, which
         * rounds halves upward: from 10 to 20 at 0.25 the step 2.5 becomes 3, giving 13, while
         * from 20 to 10 the step -2.5 becomes -2, giving 18.
         */
        @JvmStatic
        fun lerpInt(progress: Float, first: Int, second: Int): Int {
            return first + Math.round((second - first).toDouble() * progress).toInt()
        }

        /**
         * Rounds both coordinates of a packed offset and packs them into one Long.
         */
        @JvmStatic
        fun packRoundedOffset(offset: Long): Long {
            // Puts the rounded k0.c_2.d value in the high 32 bits and the rounded k0.c_2.e value
            // in the low 32 bits. The mask on the low half stops a negative value from filling the
            // high half with sign bits, so a rounded d of 4 and a rounded e of -1 pack to
            // 0x4FFFFFFFF.
            val top = Math.round(k0.c_2.d(offset))
            return Math.round(k0.c_2.e(offset)).toLong() and 0xffffffffL or (top.toLong() shl 32)
        }

        /**
         * Each index owns one bit in args.j. Pushing an index whose bit is already set calls
         * R.d_2.X with the name from args.Q().b. The value goes to args.f at args.g minus
         * args.Q().a plus index, so g 10, a 3 and index 1 write slot 8. Indexes must stay below
         * 32: shl uses only the low five bits of the count, so index 32 would reuse bit 0.
         */
        @JvmStatic
        fun setIntArgument(args: D_2, index: Int, value: Int) {
            val flag = 1 shl index
            val pushed = args.j
            if ((pushed and flag) != 0) {
                R.d_2.X("Already pushed argument " + args.Q().b(index))
            }
            args.j = flag or pushed
            args.f[args.g - args.Q().a + index] = value
        }

        /**
         * Object counterpart of setIntArgument. The pushed bits live in args.k and the duplicate
         * name comes from args.Q().c. The value is written to args.h at args.i minus args.Q().b
         * plus index, with the same limit of 32 distinct indexes.
         */
        @JvmStatic
        fun setObjectArgument(args: D_2, index: Int, value: Any?) {
            val flag = 1 shl index
            val pushed = args.k
            if ((pushed and flag) != 0) {
                R.d_2.X("Already pushed argument " + args.Q().c(index))
            }
            args.k = flag or pushed
            args.h[args.i - args.Q().b + index] = value
        }

        /**
         * Emits two nested layout nodes. They hold a component given onBack, two texts looked up
         * by integer id, a text field that shows the email from state and reports edits to
         * onEmailChange, and a button that calls onSubmit. A remembered RequestFocusEffect is then
         * passed to R.d_2.f. FieldSelector(2) and FieldSelector(3) must yield a String and a
         * Boolean, or the casts below throw.
         */
        @JvmStatic
        fun ErrorContent(
            state: StateSource,
            onEmailChange: qc.c_2,
            onSubmit: qc.a_2,
            onBack: qc.a_2,
            composer: p_2,
            changed: Int,
        ) {
            composer.X(-225039642)
            // state's slot uses the values 2 and 4; onEmailChange, onSubmit and onBack follow at
            // 16/32, 128/256 and 1024/2048. An empty slot is filled with the higher value when
            // composer reports the argument different and the lower value when it is the same. A
            // slot already set by the caller is left as it is.
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onEmailChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onSubmit)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.h(onBack)) 2048 else 1024) else dirty
            // 0x493 selects the "same" bit of all four slots plus bit 0. The result equals 1170 (2
            // + 16 + 128 + 1024) only when every argument compared equal and bit 0 is clear. In
            // that case, provided composer.B also returns true, composer.P runs instead of the
            // body.
            if ((dirtyAll and 0x493) == 1170 && composer.B()) {
                composer.P()
            } else {
                composer.V(-2106977568)
                var focusRequesterValue = composer.K()
                val empty = R.l_2.a
                // The n_2 is created and stored with f0 only while the cached value is still the
                // R.l_2.a value. Later passes therefore reuse the same instance, which both the
                // email field's modifier and the focus effect hold.
                if (focusRequesterValue === empty) {
                    focusRequesterValue = n_2()
                    composer.f0(focusRequesterValue)
                }
                val focusRequester = focusRequesterValue as n_2
                composer.p(false)
                val base = m_2.b
                val rootModifier = B.e_2.h(base).j(androidx.compose.foundation.layout.c_2.c)
                val horizontal = e0.b_2.o
                val arrangement = B.l_2.c
                val rootPolicy = y_2.a(arrangement, horizontal, composer, 48)
                val rootHash = composer.P
                val rootLocals = composer.m()
                val rootMaterialized = e0.a_2.d(composer, rootModifier)
                val constructor = i_2.b
                // Node emission order is composer.Z, then l with the constructor when the O flag
                // is set or i0 otherwise, then the policy, locals, hash and materialized modifier.
                // The hash is rewritten only when O is set or the stored value differs; the inner
                // node below repeats the same steps in the same order.
                composer.Z()
                if (androidx.compose.foundation.lazy.layout.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                val setPolicy = i_2.f
                R.d_2.U(composer, rootPolicy, setPolicy)
                val setLocals = i_2.e
                R.d_2.U(composer, rootLocals, setLocals)
                val setHash = i_2.i
                if (androidx.compose.foundation.lazy.layout.O || composer.K() != rootHash) {
                    k_2.I(rootHash, composer, rootHash, setHash)
                }
                val setModifier = i_2.c
                R.d_2.U(composer, rootMaterialized, setModifier)
                // Shifting dirtyAll right by 6 moves onBack's slot (1024/2048) down to 16/32, and
                // the 0x70 mask drops every other slot. This matches onBack's place as the second
                // argument of the callee; for example, 2048 becomes 32.
                Bf.d_2.a(null, onBack, 0L, null, false, null, null, null, composer, dirtyAll shr 6 and 0x70, 253)
                val columnModifier = jf.c_2.o(B.e_2.g(base), jf.c_2.n(composer))
                val columnPolicy = y_2.a(arrangement, e0.b_2.n, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = e0.a_2.d(composer, columnModifier)
                composer.Z()
                if (androidx.compose.foundation.lazy.layout.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, columnPolicy, setPolicy)
                R.d_2.U(composer, columnLocals, setLocals)
                if (androidx.compose.foundation.lazy.layout.O || composer.K() != columnHash) {
                    k_2.I(columnHash, composer, columnHash, setHash)
                }
                R.d_2.U(composer, columnMaterialized, setModifier)
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(base, 42f))
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                val horizontalPadding = 24f
                val titleModifier = androidx.compose.foundation.layout.a_2.k(fillWidth, horizontalPadding, 0.0f, 2)
                val title = xc.y_2.W(2131886647, composer)
                val typography = w3_2.b
                // The typography local must hold a v3_2 or the cast throws; d is used here and i
                // for the description below.
                val titleStyle = (composer.k(typography) as v3_2).d
                u3.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 48, 0, 65020)
                val spacing = 16f
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(base, spacing))
                val descriptionModifier = androidx.compose.foundation.layout.a_2.k(fillWidth, horizontalPadding, 0.0f, 2)
                val description = xc.y_2.W(2131886646, composer)
                val bodyStyle = (composer.k(typography) as v3_2).i
                composer.V(325285461)
                // textSecondary from the AppColors local colors the description; the title keeps
                // the default color argument 0L.
                val colors = composer.k(ThemeLocals.LocalAppColors) as AppColors
                composer.p(false)
                u3.b(description, descriptionModifier, colors.textSecondary, 0L, null, null, null, 0L, null, X0.i_2(3),
                    0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016)
                var emailSelectorValue = R1.a_2.k(base, 32f, composer, 93035786)
                if (emailSelectorValue === empty) {
                    // Same caching rule as the focus requester: FieldSelector(2) is built and
                    // stored only while the value returned by R1.a_2.k is the R.l_2.a value.
                    emailSelectorValue = FieldSelector(2)
                    composer.f0(emailSelectorValue)
                }
                val emailSelector = emailSelectorValue as qc.c_2
                composer.p(false)
                val emailState = sc.a_2.I(state, emailSelector, composer)
                val emailModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.a_2.k(fillWidth, spacing, 0.0f, 2), focusRequester)
                val email = emailState.value as String
                // Shifting dirtyAll left by 9 lifts onEmailChange's slot (16/32) to 8192/16384,
                // and the 0xe000 mask drops every other slot. The result is passed as the second
                // of the callee's two mask arguments.
                E_2.G(emailModifier, null, null, null, null, null, 0, false, xc.y_2.W(2131886232, composer), false,
                    null, false, email, null, onEmailChange, null, null, composer, 0, dirtyAll shl 9 and 0xe000, 110334)
                var submitSelectorValue = R1.a_2.k(base, horizontalPadding, composer, 93050931)
                if (submitSelectorValue === empty) {
                    submitSelectorValue = FieldSelector(3)
                    composer.f0(submitSelectorValue)
                }
                val submitSelector = submitSelectorValue as qc.c_2
                composer.p(false)
                val submitEnabled = sc.a_2.I(state, submitSelector, composer)
                // Shifting dirtyAll left by 18 moves onSubmit's slot (128/256) into bits 25 to 27,
                // which 0xe000000 keeps, and 6 is or'ed into the lowest slot. For example, 256
                // becomes 67108864. The button's enabled flag must be a Boolean from
                // FieldSelector(3).
                xc.y_2.e(androidx.compose.foundation.layout.a_2.k(base, spacing, 0.0f, 2).j(fillWidth),
                    xc.y_2.W(2131886665, composer), null, null, submitEnabled.value as Boolean, false, null, false,
                    onSubmit, composer, dirtyAll shl 18 and 0xe000000 or 6, 236)
                // These two calls pair with the two composer.Z calls above, inner node first.
                composer.p(true)
                composer.p(true)
                composer.V(-2106908048)
                var focusEffectValue = composer.K()
                if (focusEffectValue === empty) {
                    focusEffectValue = RequestFocusEffect(focusRequester, null)
                    composer.f0(focusEffectValue)
                }
                val focusEffect = focusEffectValue as qc.e_2
                composer.p(false)
                // The effect is passed with the constant key true, so its key never differs
                // between passes.
                R.d_2.f(composer, true, focusEffect)
            }
            // Runs whether or not the body was skipped. When composer.t returns a scope, its d
            // field receives an EmailContentRestart holding the four arguments and the original
            // changed value, not the computed dirtyAll.
            val scope = composer.t()
            if (scope != null) {
                scope.d = EmailContentRestart(state, onEmailChange, onSubmit, onBack, changed, 1)
            }
        }

        /**
         * Renders one dialog for each back stack entry whose entry.i.d compares at or above
         * o_2.STARTED, or for every entry in inspection mode. The back stack comes from
         * navigator.b().e and the transitions from navigator.b().f, each read through R.d_2.w.
         * Each dialog gets a dismiss action from Ta.a_2 with the navigator and entry, and content
         * from N.s_2 with the saveable holder, the shared transitioning list and the destination.
         */
        @JvmStatic
        fun DialogNavigatorHost(navigator: e2.m_2, composer: p_2, changed: Int) {
            composer.X(294589392)
            val dirty = if ((changed and 0xe) == 0) (if (composer.f(navigator)) 4 else 2) or changed else changed
            // The body runs unless the navigator slot reads exactly 2 under mask 0xb, meaning
            // unchanged with bit 0 clear, and composer.B returns true; only then does composer.P
            // replace it.
            if ((dirty and 0xb) != 2 || !composer.B()) {
                val stateHolder = Sf.e_2.N(composer)
                val backStackState = R.d_2.w(navigator.b().e, composer, 8)
                val backStack = backStackState.value as Collection<*>
                composer.W(467378629)
                val inspectionMode = composer.k(K0_2.a) as Boolean
                composer.W(1157296644)
                val backStackChanged = composer.f(backStack)
                var visibleEntriesValue = composer.K()
                val empty = R.l_2.a
                // The filtered list is rebuilt only when composer.f reports a different back stack
                // collection or nothing is cached yet; otherwise the c0.p_2 from an earlier pass
                // is reused.
                if (backStackChanged || visibleEntriesValue === empty) {
                    val entries = c0.p_2<d2.l_2>()
                    visibleEntriesValue = entries
                    val startedEntries = ArrayList<d2.l_2>()
                    for (item in backStack) {
                        val entry = item as d2.l_2
                        // In inspection mode the lifecycle comparison is bypassed and every entry
                        // is kept.
                        if (inspectionMode || entry.i.d.compareTo(o_2.STARTED) >= 0) {
                            startedEntries.add(entry)
                        }
                    }
                    entries.addAll(startedEntries)
                    composer.f0(visibleEntriesValue)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                val dialogEntries = visibleEntriesValue as c0.p_2<d2.l_2>
                composer.p(false)
                TrackEntryLifecycles(dialogEntries, backStackState.value as Collection<*>, composer, 64)
                val transitionsState = R.d_2.w(navigator.b().f, composer, 8)
                composer.W(-492369756)
                var transitioningValue = composer.K()
                // Created once and never replaced, so every dialog's content and the effect below
                // share the same mutable list.
                if (transitioningValue === empty) {
                    transitioningValue = c0.p_2<d2.l_2>()
                    composer.f0(transitioningValue)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                val transitioningEntries = transitioningValue as c0.p_2<d2.l_2>
                composer.W(875188318)
                // Iterates the cached visible list, not the raw back stack; the iterator must be a
                // D0.q or the cast throws.
                val iterator = dialogEntries.listIterator() as q
                while (iterator.hasNext()) {
                    val entry = iterator.next() as d2.l_2
                    val destination = entry.c as e2.l_2
                    val dismiss = Ta.a_2(16, navigator, entry)
                    val content = Z.b_2.b(1129586364, composer,
                        N.s_2(entry, stateHolder, transitioningEntries, navigator, destination, 1))
                    // The destination's j is passed alongside the dismiss action and content, with
                    // 384 as the mask for the callee.
                    sc.a_2.d(dismiss, destination.j, content, composer, 384, 0)
                }
                composer.p(false)
                val transitions = transitionsState.value as Set<*>
                composer.W(1618982084)
                // Uses or rather than ||, so all three composer.f comparisons run on every pass
                // whatever the earlier results were. The effect object is rebuilt when any one of
                // the three keys differs.
                val keysChanged = composer.f(transitionsState) or composer.f(navigator) or composer.f(transitioningEntries)
                var effectValue = composer.K()
                if (keysChanged || effectValue === empty) {
                    effectValue = e2.j_2(transitionsState, navigator, transitioningEntries, null)
                    composer.f0(effectValue)
                }
                composer.p(false)
                R.d_2.g(transitions, transitioningEntries, effectValue as qc.e_2, composer)
            } else {
                composer.P()
            }
            // If composer.t returns a scope, a B.n_2 built from the navigator and the original
            // changed value is stored in its d field.
            val scope = composer.t()
            if (scope != null) {
                scope.d = B.n_2(navigator, changed, 9)
            }
        }

        /**
         * Returns the bounds of [coordinates] with both corners transformed by the coordinates.
         */
        @JvmStatic
        fun transformedBounds(coordinates: r_2): k0.d_2 {
            // Maps the (a, b) and (c, d) corners of the bounds from c0_2.e through coordinates.r.
            // The result is then built from the k0.c_2.d and k0.c_2.e parts of the two mapped
            // points, in that order.
            val bounds = c0_2.e(coordinates)
            val topLeft = coordinates.r(io.ktor.utils.io.v_2.a(bounds.a, bounds.b))
            val bottomRight = coordinates.r(io.ktor.utils.io.v_2.a(bounds.c, bounds.d))
            return k0.d_2(k0.c_2.d(topLeft), k0.c_2.e(topLeft), k0.c_2.d(bottomRight), k0.c_2.e(bottomRight))
        }

        /**
         * Emits a box holding an icon button and a menu that share one remembered expanded state,
         * used by the open action, the close action and the item content. The second changed slot
         * is compared against a fixed integer rather than a parameter. modifier goes to the icon
         * content, while the box itself uses the base modifier.
         */
        @JvmStatic
        fun OverflowMenu(modifier: e0.p_2, items: List<*>, composer: p_2, changed: Int) {
            composer.X(2139575715)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(2131231051)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.h(items)) 256 else 128) else dirty
            // 0x93 keeps the "same" bit of all three slots plus bit 0; 146 equals 2 + 16 + 128,
            // meaning every slot compared equal.
            if ((dirtyAll and 0x93) == 146 && composer.B()) {
                composer.P()
            } else {
                val base = m_2.b
                composer.V(813860874)
                var expandedValue = composer.K()
                val empty = R.l_2.a
                // The expanded state starts as false and is created once. StateAction(expanded, 5)
                // and StateAction(expanded, 6) below are also cached without keys, which works
                // because the expanded object they capture is itself created only once.
                if (expandedValue === empty) {
                    expandedValue = R.d_2.N(false, T_2.g)
                    composer.f0(expandedValue)
                }
                val expanded = expandedValue as Z_2
                composer.p(false)
                val boxPolicy = B.q.e(e0.b_2.b, false)
                val hash = composer.P
                val locals = composer.m()
                val materialized = e0.a_2.d(composer, base)
                val constructor = i_2.b
                composer.Z()
                if (androidx.compose.foundation.lazy.layout.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, boxPolicy, i_2.f)
                R.d_2.U(composer, locals, i_2.e)
                val setHash = i_2.i
                if (androidx.compose.foundation.lazy.layout.O || composer.K() != hash) {
                    k_2.I(hash, composer, hash, setHash)
                }
                R.d_2.U(composer, materialized, i_2.c)
                composer.V(-1247810883)
                var openValue = composer.K()
                if (openValue === empty) {
                    openValue = StateAction(expanded, 5)
                    composer.f0(openValue)
                }
                val open = openValue as qc.a_2
                composer.p(false)
                U0_2.a(open, null, false, null, Z.b_2.e(517144641, composer, IconContent(modifier, 1)), composer, 24582, 14)
                // The menu background comes from the i() value of the N.Y_2.a local, combined with
                // L_2.a.
                val menuModifier = androidx.compose.foundation.a_2.b(base, (composer.k(N.Y_2.a) as N.W_2).i(), L_2.a)
                val isExpanded = expanded.value as Boolean
                composer.V(-1247798220)
                var closeValue = composer.K()
                if (closeValue === empty) {
                    closeValue = StateAction(expanded, 6)
                    composer.f0(closeValue)
                }
                val close = closeValue as qc.a_2
                composer.p(false)
                // Visibility follows expanded's current value, the cached close action is the
                // dismiss callback, and MenuItems receives the items together with the same
                // expanded state.
                m0_2.c(isExpanded, close, menuModifier, 0L, null, null,
                    Z.b_2.e(93223050, composer, MenuItems(2, items, expanded)), composer, 1572912, 56)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ModifierListRestart(modifier, items, changed, 0)
            }
        }

        /**
         * App list screen with its install dialog.
         */
        @JvmStatic
        fun AppListScreen(viewModel: AppListViewModel?, onOpenApp: qc.c_2, composer: p_2, changed: Int) {
            // Resolves the view model, then shows the install dialog whenever the state holds one.
            // After that it renders exactly one of three bodies: a progress indicator while
            // loading, a centered text when the app list is empty, or the list wired to install,
            // update, cancel, open and details callbacks. Every value is read through one
            // StateSource over a cached reader of the view model's state.
            composer.X(1359093194)
            // The view model slot is never compared by composer: an empty slot is simply marked 2,
            // as if unchanged. Skipping therefore depends on onOpenApp's 16/32 slot and
            // composer.B.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onOpenApp)) 32 else 16)
            }
            val resolvedViewModel: AppListViewModel?
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
                resolvedViewModel = viewModel
            } else {
                composer.R()
                val dirtyAll: Int
                // Bit 0 of changed, together with composer.z returning false, keeps the incoming
                // view model. Otherwise an AppListViewModel is obtained for the current store
                // owner and replaces the argument, and a missing owner throws
                // IllegalStateException. On both paths 0xe.inv() clears the view model slot from
                // dirtyAll.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.P()
                    resolvedViewModel = viewModel
                    dirtyAll = dirty and 0xe.inv()
                } else {
                    composer.W(1890788296)
                    val owner = a2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = J2.f_2.t(owner, composer)
                    composer.W(1729797275)
                    // Owners of type androidx.lifecycle.j_2 supply their own creation extras; any
                    // other owner falls back to Z1.a_2.b.
                    val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else Z1.a_2.b
                    val created = androidx.appcompat.app.a_2.S(AppListViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    resolvedViewModel = created as AppListViewModel
                    dirtyAll = dirty and 0xe.inv()
                }
                composer.q()
                val uiState = ViewModelEffects.stateOf(resolvedViewModel, composer)
                composer.V(306163260)
                val stateChanged = composer.f(uiState)
                var stateReaderValue = composer.K()
                val empty = R.l_2.a
                // The reader is rebuilt whenever composer.f sees a different uiState object, so
                // the StateSource always reads from the newest one.
                if (stateChanged || stateReaderValue === empty) {
                    stateReaderValue = StateAction(uiState, 22)
                    composer.f0(stateReaderValue)
                }
                val stateReader = stateReaderValue as qc.a_2
                composer.p(false)
                composer.V(-188144497)
                val source = StateSource(stateReader)
                composer.V(-1579335139)
                var dialogSelectorValue = composer.K()
                if (dialogSelectorValue === empty) {
                    dialogSelectorValue = FieldSelector(29)
                    composer.f0(dialogSelectorValue)
                }
                val dialogState =
                    R1.a_2.j(composer, false, source, dialogSelectorValue as qc.c_2, composer) as InstallDialogState?
                composer.V(-1579333892)
                // The dialog appears only while the value selected through FieldSelector(29) is
                // non-null. Its confirm and dismiss actions, DialogAction with 0 and 1, are
                // rebuilt whenever the view model instance changes.
                if (dialogState != null) {
                    composer.V(730834769)
                    val confirmChanged = composer.f(resolvedViewModel)
                    var confirmValue = composer.K()
                    if (confirmChanged || confirmValue === empty) {
                        confirmValue = DialogAction(resolvedViewModel, 0)
                        composer.f0(confirmValue)
                    }
                    val onConfirm = confirmValue as qc.a_2
                    composer.p(false)
                    composer.V(730831358)
                    val dismissChanged = composer.f(resolvedViewModel)
                    var dismissValue = composer.K()
                    if (dismissChanged || dismissValue === empty) {
                        dismissValue = DialogAction(resolvedViewModel, 1)
                        composer.f0(dismissValue)
                    }
                    val onDismiss = dismissValue as qc.a_2
                    composer.p(false)
                    InstallDialogs.InstallDialog(dialogState, onConfirm, onDismiss, composer, 0, 0)
                }
                var appsSelectorValue = A2.v_2.r(composer, false, -1579323494)
                if (appsSelectorValue === empty) {
                    appsSelectorValue = StateSelector(0)
                    composer.f0(appsSelectorValue)
                }
                val appsSelector = appsSelectorValue as qc.c_2
                composer.p(false)
                // Selected with StateSelector(0); it must be a List, since it is cast both for the
                // empty check and for the list itself.
                val appsState = sc.a_2.I(source, appsSelector, composer)
                composer.V(-1579321953)
                var loadingSelectorValue = composer.K()
                if (loadingSelectorValue === empty) {
                    loadingSelectorValue = StateSelector(1)
                    composer.f0(loadingSelectorValue)
                }
                val isLoading = R1.a_2.j(composer, false, source, loadingSelectorValue as qc.c_2, composer) as Boolean
                val center = e0.b_2.f
                val base = m_2.b
                // Loading takes precedence: the empty text and the list are considered only when
                // the StateSelector(1) value, which must be a Boolean, is false.
                if (isLoading) {
                    composer.V(-1714297102)
                    P1_2.b(0.0f, 0, 6, 30, 0L, 0L, composer,
                        androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.c, center, 2))
                    composer.p(false)
                } else if ((appsState.value as List<*>).isEmpty()) {
                    composer.V(-1714075049)
                    val emptyModifier =
                        androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.c, center, 2)
                    val emptyText = xc.y_2.W(2131886502, composer)
                    val bodyStyle = (composer.k(w3_2.b) as v3_2).i
                    composer.V(325285461)
                    val colors = composer.k(ThemeLocals.LocalAppColors) as AppColors
                    composer.p(false)
                    u3.b(emptyText, emptyModifier, colors.textSecondary, 0L, null, R0.y_2.h, null, 0L, null, X0.i_2(3),
                        0L, 0, false, 0, 0, null, bodyStyle, composer, 196656, 0, 64984)
                    composer.p(false)
                } else {
                    composer.V(-1713624495)
                    val spacing = 16f
                    val listModifier = androidx.compose.foundation.layout.a_2.k(base, spacing, 0.0f, 2)
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, spacing, 1)
                    val apps = appsState.value as List<*>
                    composer.V(-1579288988)
                    val installChanged = composer.f(resolvedViewModel)
                    var installValue = composer.K()
                    if (installChanged || installValue === empty) {
                        // The install and update references both name the install method and
                        // differ only in their last argument, 8 and 9; cancel names cancel with
                        // 10. Each is rebuilt whenever composer.f reports a different view model.
                        installValue = MethodReference(1, resolvedViewModel, AppListViewModel::class.java, "install",
                            "install(Lmarket/ruplay/store/models/AppWithStatus;)V", 0, 8)
                        composer.f0(installValue)
                    }
                    val installReference = installValue as xc.f_2
                    composer.p(false)
                    composer.V(-1579287228)
                    val updateChanged = composer.f(resolvedViewModel)
                    var updateValue = composer.K()
                    if (updateChanged || updateValue === empty) {
                        updateValue = MethodReference(1, resolvedViewModel, AppListViewModel::class.java, "install",
                            "install(Lmarket/ruplay/store/models/AppWithStatus;)V", 0, 9)
                        composer.f0(updateValue)
                    }
                    val updateReference = updateValue as xc.f_2
                    composer.p(false)
                    composer.V(-1579285501)
                    val cancelChanged = composer.f(resolvedViewModel)
                    var cancelValue = composer.K()
                    if (cancelChanged || cancelValue === empty) {
                        cancelValue = MethodReference(1, resolvedViewModel, AppListViewModel::class.java, "cancel",
                            "cancel(Lmarket/ruplay/store/models/AppWithStatus;)V", 0, 10)
                        composer.f0(cancelValue)
                    }
                    val cancelReference = cancelValue as xc.f_2
                    composer.p(false)
                    composer.V(-1579292392)
                    // Reuses the comparison already stored in dirtyAll instead of asking composer
                    // again: slot value 32 means onOpenApp differed, and only then is the
                    // ForwardingCallback rebuilt.
                    val openChanged = (dirtyAll and 0x70) == 32
                    var openValue = composer.K()
                    if (openChanged || openValue === empty) {
                        openValue = ForwardingCallback(3, onOpenApp)
                        composer.f0(openValue)
                    }
                    val onOpen = openValue as qc.c_2
                    composer.p(false)
                    val onInstall = installReference as qc.c_2
                    val onUpdate = updateReference as qc.c_2
                    composer.V(-1579283770)
                    var keySelectorValue = composer.K()
                    if (keySelectorValue === empty) {
                        keySelectorValue = StateSelector(2)
                        composer.f0(keySelectorValue)
                    }
                    val keySelector = keySelectorValue as qc.c_2
                    composer.p(false)
                    val onCancel = cancelReference as qc.c_2
                    composer.V(-1579280721)
                    val detailsChanged = composer.f(resolvedViewModel)
                    var detailsValue = composer.K()
                    if (detailsChanged || detailsValue === empty) {
                        // The details callback is a ViewModelCallback with 18 and follows the same
                        // rule, being rebuilt only for a different view model.
                        detailsValue = ViewModelCallback(resolvedViewModel, 18)
                        composer.f0(detailsValue)
                    }
                    val onDetails = detailsValue as qc.c_2
                    composer.p(false)
                    sc.a_2.b(listModifier, contentPadding, apps, onOpen, onInstall, onUpdate, keySelector, onCancel,
                        onDetails, null, composer, 806879286)
                    composer.p(false)
                }
                composer.p(false)
            }
            // Stores resolvedViewModel, so a pass that obtained a view model from the owner hands
            // that instance, not the original argument, to the scope's restart.
            val scope = composer.t()
            if (scope != null) {
                scope.d = ScreenRestart(resolvedViewModel, onOpenApp, changed, 11)
            }
        }

        /**
         * The mask stops low from sign-extending over high. Packing 1 and -1 gives 0x1FFFFFFFF,
         * whereas without the mask -1 would set all 64 bits and hide high.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long = low.toLong() and 0xffffffffL or (high.toLong() shl 32)

        /**
         * Calls R.d_2.d for every back stack entry, not only the visible ones, passing the entry's
         * i and an E.r_2 built from the visible list, the entry and the inspection flag. There is
         * no skip check, so the loop runs on every pass. The restart keeps the entries, the back
         * stack and the original changed value.
         */
        @JvmStatic
        fun TrackEntryLifecycles(entries: c0.p_2<d2.l_2>, backStack: Collection<*>, composer: p_2, changed: Int) {
            composer.X(1537894851)
            val inspectionMode = composer.k(K0_2.a) as Boolean
            for (item in backStack) {
                val entry = item as d2.l_2
                R.d_2.d(entry.i, E.r_2(entries, entry, inspectionMode), composer)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = E0.Y_2(entries, backStack, changed, 8)
            }
        }

        /**
         * Rejects names for which zc.l_2.Z returns true. It then compares the name, ignoring case,
         * with the string the function Sc.j0_2.a returns for each key's simple name, and with that
         * string prefixed by "kotlin."; any match throws. If that string were Foo, both kotlin.foo
         * and FOO would be refused. A key whose simple name is null throws NullPointerException
         * through !!. A name that passes gets an i0_2 of kind Qc.e_2.l.
         */
        @JvmStatic
        fun createPrimitiveDescriptor(serialName: String): i0_2 {
            val kind = Qc.e_2.l
            if (zc.l_2.Z(serialName)) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            for (key in (Sc.j0_2.a as Map<*, *>).keys) {
                val simpleName = (key as kotlin.jvm.internal.e_2).f()!!
                val capitalized = Sc.j0_2.a(simpleName)
                if (serialName.equals("kotlin.$capitalized", ignoreCase = true) ||
                    serialName.equals(capitalized, ignoreCase = true)
                ) {
                    // The message passes the matched string through Sc.j0_2.a once more and
                    // appends Serializer; zc.m_2.w is then applied to the whole text.
                    throw IllegalArgumentException(zc.m_2.w(r0_2.B("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                        serialName, " there already exist ").append(Sc.j0_2.a(capitalized))
                        .append("Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                        .toString()))
                }
            }
            return i0_2(serialName, kind)
        }

        /**
         * Resolves an EmailViewModel exactly as AppListScreen resolves its view model and passes
         * it, with onNavigationSideEffect, to HandleSideEffects. Inside a single box it renders
         * ErrorContent with a StateSource, an updateEmail reference, and job references to submit
         * and navigateBack. These callbacks are keyed with composer.h rather than composer.f and
         * are rebuilt whenever it reports a different view model.
         */
        @JvmStatic
        fun EmailScreen(viewModel: EmailViewModel?, onNavigationSideEffect: qc.c_2, composer: p_2, changed: Int) {
            composer.X(2076489157)
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onNavigationSideEffect)) 32 else 16)
            }
            val resolvedViewModel: EmailViewModel?
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
                resolvedViewModel = viewModel
            } else {
                composer.R()
                val dirtyAll: Int
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.P()
                    dirtyAll = dirty and 0xe.inv()
                    resolvedViewModel = viewModel
                } else {
                    composer.W(1890788296)
                    val owner = a2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = J2.f_2.t(owner, composer)
                    composer.W(1729797275)
                    val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else Z1.a_2.b
                    val created = androidx.appcompat.app.a_2.S(EmailViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    resolvedViewModel = created as EmailViewModel
                    dirtyAll = dirty and 0xe.inv()
                }
                composer.q()
                // The 0x7e mask forwards both parameter slots. The view model slot was already
                // cleared above, so only onNavigationSideEffect's comparison result carries
                // information.
                ViewModelEffects.HandleSideEffects(resolvedViewModel, onNavigationSideEffect, composer, dirtyAll and 0x7e)
                val base = m_2.b
                val boxPolicy = B.q.e(e0.b_2.b, false)
                val hash = composer.P
                val locals = composer.m()
                val materialized = e0.a_2.d(composer, base)
                val constructor = i_2.b
                composer.Z()
                if (androidx.compose.foundation.lazy.layout.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, boxPolicy, i_2.f)
                R.d_2.U(composer, locals, i_2.e)
                val setHash = i_2.i
                if (androidx.compose.foundation.lazy.layout.O || composer.K() != hash) {
                    k_2.I(hash, composer, hash, setHash)
                }
                R.d_2.U(composer, materialized, i_2.c)
                // The state is read after the box's node has been set up, so the reader below
                // lives inside that node.
                val uiState = ViewModelEffects.stateOf(resolvedViewModel, composer)
                composer.V(531369104)
                val stateChanged = composer.f(uiState)
                var stateReaderValue = composer.K()
                val empty = R.l_2.a
                if (stateChanged || stateReaderValue === empty) {
                    stateReaderValue = StateAction(uiState, 18)
                    composer.f0(stateReaderValue)
                }
                val stateReader = stateReaderValue as qc.a_2
                composer.p(false)
                composer.V(-188144497)
                val source = StateSource(stateReader)
                composer.V(1771902044)
                val emailChanged = composer.h(resolvedViewModel)
                var updateEmailValue = composer.K()
                if (emailChanged || updateEmailValue === empty) {
                    updateEmailValue = MethodReference(1, resolvedViewModel, EmailViewModel::class.java, "updateEmail",
                        "updateEmail(Ljava/lang/String;)V", 0, 5)
                    composer.f0(updateEmailValue)
                }
                val updateEmailReference = updateEmailValue as xc.f_2
                composer.p(false)
                val onEmailChange = updateEmailReference as qc.c_2
                composer.V(1771903927)
                val submitChanged = composer.h(resolvedViewModel)
                var submitValue = composer.K()
                if (submitChanged || submitValue === empty) {
                    submitValue = JobReference(0, resolvedViewModel, EmailViewModel::class.java, "submit",
                        "submit()Lkotlinx/coroutines/Job;", 8, 14)
                    composer.f0(submitValue)
                }
                val onSubmit = submitValue as qc.a_2
                composer.p(false)
                composer.V(1771905565)
                val backChanged = composer.h(resolvedViewModel)
                var backValue = composer.K()
                if (backChanged || backValue === empty) {
                    val backReference = JobReference(0, resolvedViewModel, EmailViewModel::class.java, "navigateBack",
                        "navigateBack()Lkotlinx/coroutines/Job;", 8, 15)
                    composer.f0(backReference)
                    backValue = backReference
                }
                val onBack = backValue as qc.a_2
                composer.p(false)
                // A changed value of 0 leaves every slot empty, so ErrorContent compares each of
                // its four arguments itself.
                ErrorContent(source, onEmailChange, onSubmit, onBack, composer, 0)
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ScreenRestart(resolvedViewModel, onNavigationSideEffect, changed, 10)
            }
        }

        /**
         * Works as a two-state continuation. Label 0 starts runSuspendCatching with
         * ResponseCodeSelector and ErrorFactory; label 1 is entered after that call suspended and
         * returns the b field of the dc.n_2 result. Any other label throws IllegalStateException.
         */
        @JvmStatic
        fun awaitResult(request: qc.c_2, onSuccess: qc.c_2, continuation: jc.c_2): Any? {
            val frame: AwaitResultContinuation
            // A frame of this type with the sign bit set in label is reused after that bit is
            // cleared: for label 0x80000001, subtracting Int.MIN_VALUE leaves 1. Any other
            // continuation is wrapped in a new frame that starts at label 0.
            if (continuation is AwaitResultContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = AwaitResultContinuation(continuation)
            }
            val result = frame.result
            val suspended = ic.a_2.COROUTINE_SUSPENDED
            val value: Any?
            when (frame.label) {
                0 -> {
                    dc.a_2.f(result)
                    val codeSelector = ResponseCodeSelector.INSTANCE
                    val errorFactory = ErrorFactory.INSTANCE
                    // label becomes 1 before the call, so that if the call suspends, the later
                    // resume enters the second branch.
                    frame.label = 1
                    value = runSuspendCatching(request, codeSelector, onSuccess, errorFactory, frame)
                    if (value === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    dc.a_2.f(result)
                    value = (result as dc.n_2).b
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return value
        }

        /**
         * Each key of builder is passed to target.appendAll together with its whole value
         * collection, in the order builder.entries() yields them.
         */
        @JvmStatic
        fun appendAllEntries(target: Sb.v_2, builder: Sb.v_2) {
            for (entry in builder.entries()) {
                target.appendAll(entry.key, entry.value)
            }
        }

        /**
         * Runs [request]; its result is passed to [onSuccess] when [codeSelector] reports code 0,
         * otherwise the error from [errorFactory] is returned as a failure.
         */
        @JvmStatic
        fun runSuspendCatching(
            request: qc.c_2,
            codeSelector: ResponseCodeSelector,
            onSuccess: qc.c_2,
            errorFactory: ErrorFactory,
            continuation: jc.c_2,
        ): Any? {
            // Copies the three lambdas into frame fields before request runs. After a suspension,
            // this function is entered again with only the frame, and label 1 reads the lambdas
            // back from it.
            var errorMapper: qc.c_2 = errorFactory
            var successMapper: qc.c_2 = onSuccess
            var codeReader: qc.c_2 = codeSelector
            val frame: RunCatchingContinuation
            if (continuation is RunCatchingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = RunCatchingContinuation(continuation)
            }
            var response = frame.result
            val suspended = ic.a_2.COROUTINE_SUSPENDED
            when (frame.label) {
                0 -> {
                    dc.a_2.f(response)
                    try {
                        frame.codeSelector = codeSelector
                        frame.onSuccess = onSuccess
                        frame.errorFactory = errorFactory
                        frame.label = 1
                        // Any exception from request, including one thrown before it suspends, is
                        // returned through dc.a_2.b instead of propagating.
                        response = request.invoke(frame)
                        if (response === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        return dc.a_2.b(e)
                    }
                }
                1 -> {
                    errorMapper = frame.errorFactory
                    successMapper = frame.onSuccess
                    codeReader = frame.codeSelector
                    try {
                        dc.a_2.f(response)
                    } catch (e: Throwable) {
                        return dc.a_2.b(e)
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A response counts as successful only when codeReader returns exactly 0 and the
            // response is non-null. A null code, any other code, or a null result from
            // successMapper all lead to the Throwable from errorMapper, which is thrown and caught
            // at once. For example, code 0 with onSuccess returning a list returns that list
            // unwrapped, while code 7 returns dc.a_2.b of the mapped error.
            try {
                val code = codeReader.invoke(response) as Int?
                var mapped: Any? = null
                val successful = if (code == null || code != 0) null else response
                if (successful != null) {
                    mapped = successMapper.invoke(successful)
                }
                if (mapped == null) {
                    throw errorMapper.invoke(response) as Throwable
                }
                return mapped
            } catch (e: Throwable) {
                return dc.a_2.b(e)
            }
        }

        /**
         * Finds the range where [left] and [right] differ: start index, changed length in the
         * longer string and changed length in the shorter one.
         */
        @JvmStatic
        fun findDiffRange(left: String, right: String): Y9.j_2 {
            // When left is longer, the call is repeated with the arguments swapped and the two
            // lengths exchanged back. As a result, the second value always counts characters of
            // right and the third counts characters of left.
            if (left.length > right.length) {
                val swapped = findDiffRange(right, left)
                val second = swapped.c
                val first = swapped.b
                val start = swapped.a
                return Y9.j_2(start, second, first)
            }
            // Trace for left abc and right abXYc. delta is 2, and the prefix scan stops at start
            // 2, where c meets X. The suffix scan matches c with c and moves end from 4 to 3, then
            // stops because the left index 1 is below start. end becomes 4 and the result is (2,
            // 2, 0): two characters inserted at index 2 and none removed.
            var end = right.length - 1
            val delta = right.length - left.length
            var start = 0
            // start < end keeps the prefix scan from consuming the last character of right; for
            // equal strings such as abc and abc the result is (2, 0, 0).
            while (start < end && start < left.length && left[start] == right[start]) {
                start++
            }
            while (true) {
                val leftIndex = end - delta
                // leftIndex < start keeps the suffix from overlapping the prefix and stops the
                // loop before any negative index; for two empty strings it exits at once and the
                // result is (0, 0, 0).
                if (leftIndex < start || left[leftIndex] != right[end]) {
                    break
                }
                end--
            }
            // end is moved one past the last differing character of right, so length counts the
            // changed range in right and length minus delta counts the changed range in left.
            end++
            val length = end - start
            return Y9.j_2(start, length, length - delta)
        }

        /**
         * Rejects names for which zc.l_2.Z is true and lets builderAction fill a fresh Qc.a_2. The
         * descriptor then gets kind Qc.l_2.d, the size of the builder's c list as its element
         * count, and the type parameters passed through ec.m_2.Y0.
         */
        @JvmStatic
        fun buildClassDescriptor(serialName: String, typeParameters: Array<Qc.g_2>, builderAction: qc.c_2): Qc.h_2 {
            if (zc.l_2.Z(serialName)) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = Qc.a_2(serialName)
            builderAction.invoke(builder)
            return Qc.h_2(serialName, Qc.l_2.d, builder.c.size, ec.m_2.Y0(typeParameters), builder)
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: a.a_2,
            typeParameters: Array<Qc.g_2>,
            builder: qc.c_2,
        ): Qc.h_2 {
            if (zc.l_2.Z(serialName)) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // Qc.l_2.d is the kind buildClassDescriptor assigns, so it is refused here and
            // descriptors of that kind have to go through that method.
            if (kind == Qc.l_2.d) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = Qc.a_2(serialName)
            builder.invoke(descriptorBuilder)
            return Qc.h_2(serialName, kind, descriptorBuilder.c.size, ec.m_2.Y0(typeParameters), descriptorBuilder)
        }

        @JvmStatic
        fun buildSerialDescriptorDefault(serialName: String, kind: a.a_2, typeParameters: Array<Qc.g_2>): Qc.h_2 {
            // Uses Aa.b_2(25) as the builder action, so the element count is whatever that action
            // adds to the builder.
            return buildSerialDescriptor(serialName, kind, typeParameters, Aa.b_2(25))
        }

        /**
         * Plain Int equality, with no tolerance and no null handling.
         */
        @JvmStatic
        fun isEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Approximates the cube root from a bit-level estimate refined by two Newton steps.
         */
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // Each refinement is one Newton step for x cubed equals value: x minus (x minus value
            // / x squared) / 3 equals x minus (x cubed minus value) / (3 x squared). For
            // non-negative inputs the 0x1ffffffff mask leaves the widened bit pattern unchanged
            // before the division by 3. For value 8 the two steps move the estimate toward 2.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        /**
         * Creates a [E.k_2] for the item at [index].
         */
        @JvmStatic
        fun createLazyItem(
            measureScope: O,
            index: Int,
            constraints: Long,
            itemProvider: E.v_2,
            offset: Long,
            orientation: y.Y_2,
            horizontalAlignment: e0.e_2,
            verticalAlignment: e0.f_2,
            layoutDirection: Z0.k_2,
            reverseLayout: Boolean,
            span: Int,
        ): E.k_2 {
            // The key comes from itemProvider for index and the placeables from measureScope.b
            // with the given constraints. Every other argument passes straight through to E.k_2,
            // with span placed right after index.
            val key = itemProvider.c(index)
            val placeables = measureScope.b(index, constraints)
            return E.k_2(index, span, placeables, offset, key, orientation, horizontalAlignment, verticalAlignment,
                layoutDirection, reverseLayout)
        }

        /**
         * At SDK 23 and above, the drawable comes from androidx.core.widget.c_2.a. Older platforms
         * read CompoundButton's mButtonDrawable field by reflection, and the lookup is attempted
         * only once. A failed read clears the cached field, so every later call on those platforms
         * returns null without trying again.
         */
        @JvmStatic
        fun getButtonDrawable(button: CompoundButton): Drawable? {
            if (Build.VERSION.SDK_INT >= 23) {
                return androidx.core.widget.c_2.a(button)
            }
            if (!fieldLookupDone) {
                try {
                    val field = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                    buttonDrawableField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    // A missing field is logged at info level and leaves buttonDrawableField null;
                    // fieldLookupDone is still set to true just below.
                    Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e)
                }
                fieldLookupDone = true
            }
            val field = buttonDrawableField
            if (field != null) {
                try {
                    return field.get(button) as Drawable?
                } catch (e: IllegalAccessException) {
                    Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e)
                    buttonDrawableField = null
                    return null
                }
            }
            return null
        }

        /**
         * Returns the horizontal offset for an ellipsized left-to-right line that starts left of 0.
         */
        @JvmStatic
        fun getLeftEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            // Applies only when the line is ellipsized, its paragraph direction is 1
            // (Layout.DIR_LEFT_TO_RIGHT) and lineLeft is below 0. textWidth is the width of the
            // ellipsis character plus the distance from lineLeft to the ellipsis position.
            // Alignment 1 in the switch table centers textWidth in the layout width; any other
            // case, including a null alignment, places it at the right edge. For width 100,
            // lineLeft -20, ellipsis at 60 and a glyph 10 wide, textWidth is 90 and the result is
            // 25 or 30.
            val lineLeft = layout.getLineLeft(line)
            val layoutHelper = N0.A_2.a
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val textWidth = paint.measureText("\u2026") + ellipsisStart
                val alignment = layout.getParagraphAlignment(line)
                val shift: Float
                val offset: Float
                if ((if (alignment == null) -1
                    else P0.c_2.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal]) == 1
                ) {
                    shift = Math.abs(lineLeft)
                    offset = (layout.width - textWidth) / 2.0f
                } else {
                    shift = Math.abs(lineLeft)
                    offset = layout.width - textWidth
                }
                return offset + shift
            }
            return 0.0f
        }

        /**
         * Returns the horizontal offset for an ellipsized right-to-left line that ends past the layout width.
         */
        @JvmStatic
        fun getRightEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            // Applies to ellipsized lines with paragraph direction -1 (Layout.DIR_RIGHT_TO_LEFT)
            // whose right edge passes the layout width. textWidth is the ellipsis glyph width plus
            // the span from the ellipsis position to lineRight. The negative overflow, width minus
            // lineRight, has the centered or right-edge offset subtracted from it. For width 100,
            // lineRight 120, ellipsis at 40 and a glyph 10 wide, textWidth is 90 and the result is
            // -25 or -30.
            val layoutHelper = N0.A_2.a
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val ellipsisWidth = layout.getLineRight(line) - ellipsisStart
                    val textWidth = paint.measureText("\u2026") + ellipsisWidth
                    val alignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val offset: Float
                    if ((if (alignment != null)
                            P0.c_2.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal] else -1) == 1
                    ) {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = (layout.width - textWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = layout.width - textWidth
                    }
                    return overflow - offset
                }
            }
            return 0.0f
        }
    }

    /**
     * A subclass has to supply these members; the companion's static helpers have no instance, so
     * none of them can reach these.
     */
    abstract fun getStartOffset(): Int

    abstract fun getEndOffset(): Int

    abstract fun getMinOffset(): Int

    abstract fun getMaxOffset(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getEdge(): Int

    abstract fun isBeyondThreshold(value: Float): Boolean

    abstract fun isViewOutside(view: View): Boolean

    abstract fun exceedsThresholds(first: Float, second: Float): Boolean

    abstract fun onError(error: Throwable)

    abstract fun onEvent(event: J2.i_2)

    abstract fun shouldDismiss(view: View, velocity: Float): Boolean

    abstract fun setMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun getLeadingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun valueAt(position: Int): Float

    abstract fun contains(key: C0.h_2): Boolean

    abstract fun get(key: C0.h_2): Any?

    abstract fun getTrailingMargin(params: ViewGroup.MarginLayoutParams): Int
}
