// Library internals that the build tool merged into this file, out of the build (the real libraries serve
// them); the project's own part of it stands in PaymentMethodStateProject.kt.
package app.ui6

import A1.d0_2
import A2.E_2
import B.a0
import D0.i_2
import N.P1_2
import N.W0_2
import N.W_2
import N.g2_2
import N.h2_2
import N.j1_2
import N.u3
import N.v3_2
import N.w3_2
import Oc.j_2
import R.p_2
import Sc.F_2
import Sc.T_2
import Sc.Y_2
import Sc.c0_2
import Sc.j0_2
import Sc.s0_2
import Za.C3_2
import Za.E0_2
import Za.E1_2
import Za.H5_2
import Za.I_2
import Za.K0_2
import Za.N_2
import Za.V1_2
import Za.X2_2
import Za.Y2_2
import Za.Z_2
import Za.b1
import Za.d2_2
import Za.h7_2
import Za.i1_2
import Za.i2_2
import Za.j2_2
import Za.j8_2
import Za.k2_2
import Za.p7_2
import Za.r7_2
import Za.u0_2
import Za.z2_2
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.view2.H_2
import collections.k_2
import collections.q
import app.filter.m_2
import div.binder.e1_2
import app.collections2.C_2
import app.collections2.g_2
import io.ktor.utils.io.D_2
import io.ktor.utils.io.s_2
import io.ktor.utils.io.x_2
import java.io.EOFException
import java.io.Serializable
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Arrays
import kotlin.reflect.KClass
import kotlin.reflect.KType
import l0.Q_2
import market.ruplay.store.platform.services.DownloadingService
import model.AppInfo
import model.AppState
import model.AppStatus
import org.json.JSONObject
import r0.f_2
import settings.DownloadMode
import theme.AppColors
import app.theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import v.B_2
import app.util2.y_2

/**
 * Static helpers with no shared state apart from the cached field. They cover key-event mapping,
 * bitmap mirroring and blurring, serializer lookup for built-in collection types, ByteBuffer
 * reads, numeric narrowing, array-range utilities, logging, and parsing an image element from
 * JSON. applyFilters is the main chain: it scales a bitmap to cover a measured view, then passes
 * it through blurred and mirrored in filter order. If the view has not been laid out yet, it
 * leaves the work to a layout listener. The serializer helpers lean on serializerForKType, and
 * both logging methods build their tags through runtimeTag.
 */
internal object PaymentMethodStateLibraryCopies {
        /**
         * Shared mutable slot; nothing in this object reads or writes it, so callers decide when
         * it is filled and cleared.
         */
        @JvmField
        var cached: f_2? = null

        @JvmStatic
        fun keyOf(keyEvent: KeyEvent): Long {
            // Only the key code feeds the result; the event's action, meta state and repeat count
            // play no part.
            return s_2.b(keyEvent.keyCode)
        }

        @JvmStatic
        fun mirrored(bitmap: Bitmap): Bitmap {
            // A pre-scale of -1 on x flips the image horizontally, so for a 100-pixel-wide bitmap
            // the pixel at x=0 lands at x=99.
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            // Always builds a new bitmap of the same size without filtering and leaves the source
            // untouched; the result's density is forced to 160 whatever the source's density was.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false).apply {
                setDensity(160)
            }
        }

        @JvmStatic
        fun nullableSerializer(serializer: Oc.a_2): Oc.a_2 {
            // The same instance is returned when descriptor.c() is true; only otherwise is a new
            // Y_2 wrapper made around it.
            return if (serializer.descriptor.c()) serializer else Y_2(serializer)
        }

        @JvmStatic
        fun runtimeTag(tag: String): String {
            // Log tags are capped at 23 characters below API 26
            if (Build.VERSION.SDK_INT < 26) {
                // The 9-character prefix leaves room for 14 characters of the tag, so
                // "JobInfoSchedulerService" becomes "TRuntime.JobInfoSchedul", while "Uploader"
                // stays whole as "TRuntime.Uploader".
                val prefixed = "TRuntime.$tag"
                return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
            }
            return "TRuntime.$tag"
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // Backticks make the result usable as an SQL identifier; ("song", "INSERT") gives
            // `room_table_modification_trigger_song_INSERT` with the quotes included.
            return "`" + "room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun keyEventType(keyEvent: KeyEvent): Int {
            // KeyEvent.ACTION_DOWN (0) maps to 2 and ACTION_UP (1) maps to 1; any other action,
            // such as ACTION_MULTIPLE, gives 0.
            return when (keyEvent.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun indexOf(array: IntArray, element: Int, fromIndex: Int, toIndex: Int): Int {
            // Scans the half-open range [fromIndex, toIndex) and returns the first match; an empty
            // range (fromIndex >= toIndex) returns -1 at once, and indices outside the array
            // throw.
            for (i in fromIndex until toIndex) {
                if (array[i] == element) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun hasSize(view: View): Boolean {
            // Either dimension is enough, so a view that is 0 wide but 40 tall still counts as
            // sized; applyFilters and outermostPendingLayout both rely on this test.
            return view.width > 0 || view.height > 0
        }

        @JvmStatic
        fun isRtl(view: View): Boolean {
            d0_2.a
            // 1 is View.LAYOUT_DIRECTION_RTL, so this reads the resolved direction, not the
            // direction that was requested.
            return view.layoutDirection == 1
        }

        @JvmStatic
        fun builtinParametrizedSerializer(
            kClass: KClass<*>,
            args: ArrayList<Oc.a_2>,
            onFallback: () -> Any?
        ): Oc.a_2? {
            // The trailing integer chooses a variant of the same serializer class: list-like types
            // get 0, HashSet gets 1 and other sets get 2; HashMap gets 0 and other maps get 1;
            // Map.Entry gets 0 and k_2 gets 1. args must hold as many serializers as the type has
            // parameters (three for q), or indexing throws.
            val typed: Oc.a_2? = when (kClass) {
                Collection::class,
                List::class,
                MutableList::class,
                ArrayList::class -> Sc.d_2(args[0], 0)
                HashSet::class -> Sc.d_2(args[0], 1)
                Set::class,
                MutableSet::class,
                LinkedHashSet::class -> Sc.d_2(args[0], 2)
                HashMap::class -> F_2(args[0], args[1], 0)
                Map::class,
                MutableMap::class,
                LinkedHashMap::class -> F_2(args[0], args[1], 1)
                Map.Entry::class -> T_2(args[0], args[1], 0)
                k_2::class -> T_2(args[0], args[1], 1)
                q::class -> s0_2(args[0], args[1], args[2])
                else -> if (x_2.n(kClass).isArray) arraySerializer(onFallback.invoke() as KClass<Any>, args[0]) else null
            }
            // An unmatched, non-array class falls through to c0_2.d on its Java class with the
            // argument serializers spread, and that lookup may still produce null.
            return typed ?: c0_2.d(x_2.n(kClass), *args.toTypedArray())
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun readFully(source: ac.b_2, dst: ByteArray, offset: Int, count: Int) {
            // Nothing is copied or advanced unless the span from b to c covers count; with b=10,
            // c=14 and count=8, only 4 bytes remain, so EOFException is thrown.
            val position = source.b
            if (source.c - position < count) {
                throw EOFException("Not enough bytes to read a byte array of size $count.")
            }
            val buffer = source.a
            // A writable heap buffer is copied straight from its backing array, and arrayOffset is
            // added because the buffer may be a slice of a larger array; any other buffer is read
            // through a duplicate, so the original's position and limit stay unchanged.
            if (buffer.hasArray() && !buffer.isReadOnly) {
                System.arraycopy(buffer.array(), buffer.arrayOffset() + position, dst, offset, count)
            } else {
                buffer.duplicate().apply { this.position(position) }.get(dst, offset, count)
            }
            // source.c(count) runs only after a successful copy, so a failed read leaves the
            // source exactly where it was.
            source.c(count)
        }

        @JvmStatic
        fun clearRange(objects: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Nulls the half-open range [fromIndex, toIndex) so those slots stop holding
            // references; when fromIndex >= toIndex nothing changes.
            for (i in fromIndex until toIndex) {
                objects[i] = null
            }
        }

        @JvmStatic
        fun saturatedCast(l: Long): Int {
            val i = l.toInt()
            // Out-of-range values clamp instead of wrapping: 3_000_000_000L gives 2147483647 and
            // -3_000_000_000L gives -2147483648, while 42L passes through as 42.
            return if (l > Int.MAX_VALUE) {
                Integer.MAX_VALUE
            } else if (l < Integer.MIN_VALUE) {
                Integer.MIN_VALUE
            } else {
                i
            }
        }

        @JvmStatic
        fun serializerForType(module: E.A_2, type: Type): Oc.a_2 {
            // Never returns null: if y_2.T finds nothing, j_2 is thrown with a message that c0_2.i
            // builds from the Kotlin class y_2.P derives from the Java type.
            return y_2.T(module, type, true) ?: throw j_2(c0_2.i(y_2.P(type).kotlin))
        }

        @JvmStatic
        fun serializerForKType(module: E.A_2, type: KType): Oc.a_2 {
            // Works like serializerForType but for a KType; on failure, c0_2.h(type) supplies the
            // class that c0_2.i uses for the j_2 message.
            return E_2.G0(module, type, true) ?: throw j_2(c0_2.i(c0_2.h(type)))
        }

        @JvmStatic
        fun serializerOrNull(kClass: KClass<*>): Oc.a_2? {
            // c0_2.d on the Java class is tried first, and the map in j0_2.a is consulted only
            // when that gives null; if both miss, the result is null.
            return c0_2.d(x_2.n(kClass)) ?: (j0_2.a as Map<*, *>)[kClass] as Oc.a_2?
        }

        @JvmStatic
        fun serializersForTypeArguments(
            module: E.A_2,
            typeArguments: List<KType>,
            determineNullable: Boolean
        ): ArrayList<Oc.a_2>? {
            // In this branch the result is all-or-nothing: the first type argument that G0 cannot
            // resolve makes the whole method return null, and partial lists are discarded.
            if (!determineNullable) {
                val arrayList2 = ArrayList<Oc.a_2>(ec.q.c0(typeArguments, 10))
                for (type in typeArguments) {
                    val g0: Oc.a_2 = E_2.G0(module, type, false) ?: return null
                    arrayList2.add(g0)
                }
                return arrayList2
            }
            // In this branch a null result is impossible, because serializerForKType throws on the
            // first unresolved argument; an empty typeArguments list gives an empty list in both
            // branches.
            val arrayList = ArrayList<Oc.a_2>(ec.q.c0(typeArguments, 10))
            for (type in typeArguments) {
                arrayList.add(serializerForKType(module, type))
            }
            return arrayList
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // For T5.a_2, only the slice of its b array between its c and d fields is copied, so
            // the result never shares storage with the collection.
            return if (collection is T5.a_2) {
                Arrays.copyOfRange(collection.b, collection.c, collection.d)
            } else {
                val typed = collection.toTypedArray()
                val size = typed.size
                val a = IntArray(size)
                for (i in 0 until size) {
                    // Every element must be a Number; each is narrowed with toInt, so 3.9 becomes
                    // 3 and a Long of 4294967296 becomes 0, while a null or non-Number element
                    // throws.
                    a[i] = (typed[i] as Number).toInt()
                }
                a
            }
        }

        @JvmStatic
        fun withDefault(map: LinkedHashMap<*, *>, defaultValue: (Any?) -> Any?): Map<*, *> {
            return C_2(map, defaultValue)
        }

        @JvmStatic
        fun arraySerializer(kClass: KClass<*>, elementSerializer: Oc.a_2): Sc.k0_2 {
            // Builds a k0_2 array serializer from the element class and element serializer;
            // builtinParametrizedSerializer uses it for array classes.
            return Sc.k0_2(kClass, elementSerializer)
        }

        @JvmStatic
        fun listSerializer(elementSerializer: Oc.a_2): Sc.d_2 {
            // Flag 0 is the variant that builtinParametrizedSerializer picks for List, MutableList
            // and ArrayList.
            return Sc.d_2(elementSerializer, 0)
        }

        @JvmStatic
        fun mapSerializer(keySerializer: Oc.a_2, valueSerializer: Oc.a_2): F_2 {
            // Flag 1 is the variant picked for Map, MutableMap and LinkedHashMap, not the HashMap
            // one.
            return F_2(keySerializer, valueSerializer, 1)
        }

        @JvmStatic
        fun isMissingOrInvalid(exception: Oa.e_2): Boolean {
            val reason = exception.b
            // Only these three reason values count; an exception with any other reason gives
            // false.
            return reason == Oa.f_2.MISSING_VARIABLE || reason == Oa.f_2.INVALID_VALUE || reason == Oa.f_2.TYPE_MISMATCH
        }

        @JvmStatic
        fun rethrowCopy(th: Throwable) {
            // Any failure inside D_2.b is swallowed, so trying to make a copy can never replace
            // the original error with a new one.
            val copy: Throwable? = try {
                D_2.b(th, th)
            } catch (e: Throwable) {
                null
            }
            // The method never returns normally: it throws the copy when one was made and the
            // original throwable otherwise.
            throw copy ?: th
        }

        @JvmStatic
        fun subarrayEquals(objects: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // A size mismatch short-circuits before any element is compared; a zero length paired
            // with an empty list gives true.
            if (other.size != length) {
                return false
            }
            val indices = 0 until length
            for (i in indices) {
                // Uses equals, not identity, comparing objects[offset + i] with other[i] for each
                // i below length.
                if (objects[offset + i] != other[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun subarrayToString(objects: Array<Any?>, offset: Int, length: Int, collection: g_2): String {
            // length * 3 + 2 is only an initial capacity guess (brackets plus about three
            // characters per element); the builder grows if the text is longer.
            val stringBuilder = StringBuilder(length * 3 + 2)
            stringBuilder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    stringBuilder.append(", ")
                }
                val any = objects[offset + i]
                // A reference check stops recursion when the collection contains itself: the
                // elements "a" and the collection print as "[a, (this Collection)]", and null
                // elements print as "null".
                if (any === collection) {
                    stringBuilder.append("(this Collection)")
                } else {
                    stringBuilder.append(any)
                }
            }
            stringBuilder.append("]")
            return stringBuilder.toString()
        }

        @JvmStatic
        fun applyFilters(
            component: I9.d_2,
            resolver: Pa.f_2,
            bitmap: Bitmap,
            target: View,
            transitions: List<k2_2>?,
            action: (Bitmap) -> Unit
        ) {
            // Without a transition list, the original bitmap goes to action unscaled and
            // unfiltered.
            if (transitions == null) {
                action.invoke(bitmap)
                return
            }
            if (hasSize(target) && !target.isLayoutRequested) {
                // The larger of the two ratios makes the scaled bitmap cover the whole view: a
                // 100x50 bitmap on a 300x300 view gives ratios 6 (height) and 3 (width), so it
                // becomes 600x300.
                val max = Math.max(target.height.toFloat() / bitmap.height, target.width.toFloat() / bitmap.width)
                var scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * max).toInt(), (max * bitmap.height).toInt(), false)
                // Filters apply in list order, each working on the previous result; i2_2 entries
                // blur, j2_2 entries mirror only in right-to-left layouts, and any other kind is
                // skipped.
                for (filter in transitions) {
                    if (filter is i2_2) {
                        val blur = filter.a
                        val displayMetrics = target.resources.displayMetrics
                        scaled = blurred(scaled, blur, component, resolver, displayMetrics)
                        continue
                    }
                    if (filter is j2_2 && isRtl(target)) {
                        scaled = mirrored(scaled)
                    }
                }
                action.invoke(scaled)
            } else {
                // An unmeasured target, or one with a layout pending, gets an H_2 layout-change
                // listener holding every argument, and action is not called on this path.
                target.addOnLayoutChangeListener(H_2(component, resolver, bitmap, target, transitions, action))
            }
        }

        @JvmStatic
        fun checkedCast(l: Long): Int {
            val i = l.toInt()
            // The round trip through Int detects truncation: 2147483648L narrows to -2147483648,
            // which does not equal the input, so the check passed to a_2.s fails.
            androidx.appcompat.app.a_2.s(i.toLong() == l, "Out of range: %s", l)
            return i
        }

        @JvmStatic
        fun capacityAtLeast(value: Int, min: Int): Int {
            // A minimum above the 1073741823 cap makes the range empty, so it throws before any
            // clamping.
            if (min > 1073741823) {
                throw IllegalArgumentException(
                    com.bumptech.glide.c_2.N("min (%s) must be less than or equal to max (%s)", min, 1073741823)
                )
            }
            // Clamps value into [min, 1073741823]: value 10 with min 16 gives 16, and value
            // 2_000_000_000 with min 1 gives 1073741823.
            return Math.min(Math.max(value, min), 1073741823)
        }

        @JvmStatic
        fun toLongArray(obj: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray, while a LongArray is returned as the
            // same instance, so writes to the result reach the caller's array.
            if (obj is IntArray) {
                val newArray = LongArray(obj.size)
                for (i in obj.indices) {
                    newArray[i] = obj[i].toLong()
                }
                return newArray
            }
            if (obj is LongArray) {
                return obj
            }
            // Null and every other Serializable type, including arrays of other element types,
            // give null.
            return null
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, s: Any?) {
            // Before API 26, Log.isLoggable rejects tags longer than 23 characters, so the
            // shortened tag from runtimeTag is used both for the check and for the log call.
            val replaced = runtimeTag(tag)
            if (Log.isLoggable(replaced, 3)) {
                // Formatting happens only after the DEBUG (3) check passes, so a disabled tag
                // costs no String.format call.
                Log.d(replaced, String.format(format, s))
            }
        }

        @JvmStatic
        fun logError(tag: String, s: String, throwable: Exception) {
            val realTag = runtimeTag(tag)
            // ERROR (6) messages are still subject to isLoggable, and the throwable is passed on
            // so its stack trace is logged.
            if (Log.isLoggable(realTag, 6)) {
                Log.e(realTag, s, throwable)
            }
        }

        @JvmStatic
        fun outermostPendingLayout(parentView: View?): View? {
            var bottomView: View? = null
            var view: View? = parentView
            while (view != null) {
                // Each unsized view, or view with a layout pending, overwrites the previous hit,
                // so the highest such ancestor wins: a pending child under a ready parent under a
                // pending grandparent returns the grandparent.
                if (!hasSize(view) || view.isLayoutRequested) {
                    bottomView = view
                }
                val parent = view.parent
                // The walk ends at the first parent that is not a View, such as the root's view
                // parent; a null start or no pending view gives null.
                view = (parent as? View)
            }
            return bottomView
        }

        @JvmStatic
        fun parseImage(env: Oa.c_2, json: JSONObject): Y2_2 {
            // The logger built from env and json is passed to every field read below, so all parse
            // problems are reported through it.
            val logger = R1.a_2.i(env, "env", json, "json")
            val accessibility = (Aa.d_2.h(json, "accessibility", I_2.l, logger, env) as I_2?) ?: Y2_2.S
            // One action parser is shared by action, actions, doubletap_actions, longtap_actions
            // and selected_actions, so these keys all parse the same way.
            val actionParser = N_2.i
            val action = Aa.d_2.h(json, "action", actionParser, logger, env) as N_2?
            val actionAnimation = (Aa.d_2.h(json, "action_animation", u0_2.q, logger, env) as u0_2?) ?: Y2_2.T
            val actions = Aa.d_2.l(json, "actions", actionParser, Y2_2.q0, logger, env)
            val horizontalAlignmentParser = Za.F_2.m
            val alwaysValid = Aa.d_2.a
            val alignmentHorizontal = Aa.d_2.j(json, "alignment_horizontal", horizontalAlignmentParser, alwaysValid, logger, null, Y2_2.j0)
            val verticalAlignmentParser = Za.F_2.n
            val alignmentVertical = Aa.d_2.j(json, "alignment_vertical", verticalAlignmentParser, alwaysValid, logger, null, Y2_2.k0)
            // Reads that end in ?: fall back to a Y2_2 constant when they yield null; reads
            // without it, such as column_span or tint_color, stay null when the key is absent.
            val alpha = Aa.d_2.j(json, "alpha", Aa.g_2.g, Y2_2.r0, logger, Y2_2.U, Aa.l_2.d) ?: Y2_2.U
            val appearanceAnimation = Aa.d_2.h(json, "appearance_animation", Za.g2_2.m, logger, env) as Za.g2_2?
            val aspect = Aa.d_2.h(json, "aspect", Za.l_2.w, logger, env) as K0_2?
            val background = Aa.d_2.l(json, "background", Za.l_2.y, Y2_2.s0, logger, env)
            val border = (Aa.d_2.h(json, "border", b1.h, logger, env) as b1?) ?: Y2_2.V
            val integerParser = Aa.g_2.h
            val integerType = Aa.l_2.b
            val columnSpan = Aa.d_2.j(json, "column_span", integerParser, Y2_2.t0, logger, null, integerType)
            val contentAlignmentHorizontal = Aa.d_2.j(json, "content_alignment_horizontal", horizontalAlignmentParser, alwaysValid, logger, Y2_2.W, Y2_2.l0) ?: Y2_2.W
            val contentAlignmentVertical = Aa.d_2.j(json, "content_alignment_vertical", verticalAlignmentParser, alwaysValid, logger, Y2_2.X, Y2_2.m0) ?: Y2_2.X
            val disappearActions = Aa.d_2.l(json, "disappear_actions", V1_2.n, Y2_2.u0, logger, env)
            val doubletapActions = Aa.d_2.l(json, "doubletap_actions", actionParser, Y2_2.v0, logger, env)
            val extensions = Aa.d_2.l(json, "extensions", E1_2.r, Y2_2.w0, logger, env)
            val filters = Aa.d_2.l(json, "filters", E1_2.v, Y2_2.x0, logger, env)
            val focus = Aa.d_2.h(json, "focus", z2_2.j, logger, env) as z2_2?
            val sizeParser = C3_2.F
            val height = (Aa.d_2.h(json, "height", sizeParser, logger, env) as H5_2?) ?: Y2_2.Y
            val booleanParser = Aa.g_2.f
            val booleanType = Aa.l_2.a
            val highPriorityPreviewShow = Aa.d_2.j(json, "high_priority_preview_show", booleanParser, alwaysValid, logger, Y2_2.Z, booleanType) ?: Y2_2.Z
            val stringParser = Aa.d_2.c
            // id is the only field read through Aa.d_2.i, with Y2_2.y0 and the logger but without
            // env.
            val id = Aa.d_2.i(json, "id", stringParser, Y2_2.y0, logger) as String?
            val imageUrl = Aa.d_2.d(json, "image_url", Aa.g_2.j, alwaysValid, logger, Aa.l_2.e)
            val longtapActions = Aa.d_2.l(json, "longtap_actions", actionParser, Y2_2.z0, logger, env)
            val edgeInsetsParser = d2_2.t
            val margins = (Aa.d_2.h(json, "margins", edgeInsetsParser, logger, env) as d2_2?) ?: Y2_2.a0
            val paddings = (Aa.d_2.h(json, "paddings", edgeInsetsParser, logger, env) as d2_2?) ?: Y2_2.b0
            val colorParser = Aa.g_2.i
            val colorType = Aa.l_2.f
            val placeholderColor = Aa.d_2.j(json, "placeholder_color", colorParser, alwaysValid, logger, Y2_2.c0, colorType) ?: Y2_2.c0
            val preloadRequired = Aa.d_2.j(json, "preload_required", booleanParser, alwaysValid, logger, Y2_2.d0, booleanType) ?: Y2_2.d0
            val preview = Aa.d_2.j(json, "preview", stringParser, Y2_2.A0, logger, null, Aa.l_2.c)
            val rowSpan = Aa.d_2.j(json, "row_span", integerParser, Y2_2.B0, logger, null, integerType)
            val scale = Aa.d_2.j(json, "scale", X2_2.r, alwaysValid, logger, Y2_2.e0, Y2_2.n0) ?: Y2_2.e0
            val selectedActions = Aa.d_2.l(json, "selected_actions", actionParser, Y2_2.C0, logger, env)
            val tintColor = Aa.d_2.j(json, "tint_color", colorParser, alwaysValid, logger, null, colorType)
            val tintMode = Aa.d_2.j(json, "tint_mode", Za.F_2.u, alwaysValid, logger, Y2_2.f0, Y2_2.o0) ?: Y2_2.f0
            val tooltips = Aa.d_2.l(json, "tooltips", p7_2.l, Y2_2.D0, logger, env)
            val transform = (Aa.d_2.h(json, "transform", r7_2.f, logger, env) as r7_2?) ?: Y2_2.g0
            val transitionChange = Aa.d_2.h(json, "transition_change", Za.l_2.C, logger, env) as i1_2?
            val transitionParser = Za.l_2.u
            val transitionIn = Aa.d_2.h(json, "transition_in", transitionParser, logger, env) as E0_2?
            val transitionOut = Aa.d_2.h(json, "transition_out", transitionParser, logger, env) as E0_2?
            val transitionTriggers = Aa.d_2.k(json, "transition_triggers", Y2_2.E0, logger)
            val visibility = Aa.d_2.j(json, "visibility", h7_2.A, alwaysValid, logger, Y2_2.h0, Y2_2.p0) ?: Y2_2.h0
            val visibilityActionParser = j8_2.n
            val visibilityAction = Aa.d_2.h(json, "visibility_action", visibilityActionParser, logger, env) as j8_2?
            val visibilityActions = Aa.d_2.l(json, "visibility_actions", visibilityActionParser, Y2_2.F0, logger, env)
            val width = (Aa.d_2.h(json, "width", sizeParser, logger, env) as H5_2?) ?: Y2_2.i0
            // Arguments are positional, so their order must follow Y2_2's constructor exactly;
            // swapping two values of the same type, such as margins and paddings, would compile
            // without any error.
            return Y2_2(
                accessibility, action, actionAnimation, actions, alignmentHorizontal, alignmentVertical, alpha,
                appearanceAnimation, aspect, background, border, columnSpan, contentAlignmentHorizontal,
                contentAlignmentVertical, disappearActions, doubletapActions, extensions, filters, focus, height,
                highPriorityPreviewShow, id, imageUrl, longtapActions, margins, paddings, placeholderColor,
                preloadRequired, preview, rowSpan, scale, selectedActions, tintColor, tintMode, tooltips, transform,
                transitionChange, transitionIn, transitionOut, transitionTriggers, visibility, visibilityAction,
                visibilityActions, width
            )
        }

        @JvmStatic
        fun blurred(input: Bitmap, blurTransition: Z_2, component: I9.d_2, resolver: Pa.f_2, displayMetrics: DisplayMetrics): Bitmap {
            val longVal = (blurTransition.a.a(resolver) as Number).toLong()
            // A Long fits in an Int exactly when its top 33 bits are all 0 or all 1, that is, when
            // shifting right by 31 gives 0 or -1; so 5L stays 5, 2^40 becomes Int.MAX_VALUE and
            // -2^40 becomes Int.MIN_VALUE.
            val shiftedLongVal = longVal shr 31
            val radius = when {
                shiftedLongVal == 0L || shiftedLongVal == -1L -> longVal.toInt()
                longVal > 0L -> Int.MAX_VALUE
                else -> Int.MIN_VALUE
            }
            if (radius == 0) {
                // A zero radius returns the same input instance without any blur work.
                return input
            }
            val pxVal = e1_2.x(radius, displayMetrics)
            // Radii above 25 are reached by blurring a proportionally downscaled bitmap
            var blurRadius = 25
            val radiusScale: Float
            if (pxVal > 25) {
                // With pxVal 75 the scale is 3, so a 300x300 input is blurred at 100x100 with
                // radius 25; the smaller bitmap is returned and is not scaled back up.
                radiusScale = pxVal * 1.0f / 25
            } else {
                blurRadius = pxVal
                radiusScale = 1.0f
            }
            var scaleBitmap = input
            // With no downscale, scaleBitmap is the input itself, so the blurred pixels are
            // written back into the caller's bitmap.
            if (radiusScale != 1.0f) {
                scaleBitmap = Bitmap.createScaledBitmap(input, (input.width / radiusScale).toInt(), (input.height / radiusScale).toInt(), false)
            }
            val renderScript = (component as I9.a_2).F0.get() as RenderScript
            val inputAllocation = Allocation.createFromBitmap(renderScript, scaleBitmap)
            val outputAllocation = Allocation.createTyped(renderScript, inputAllocation.type)
            val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blurScript.setRadius(blurRadius.toFloat())
            blurScript.setInput(inputAllocation)
            blurScript.forEach(outputAllocation)
            // The blur runs into a separate output allocation of the same type, and only copyTo
            // writes the result into scaleBitmap.
            outputAllocation.copyTo(scaleBitmap)
            return scaleBitmap
        }

        @JvmStatic
        fun localRtpSpec(i: Int): m5.q {
            o5.C_2.a_5
            val uri = Uri.parse("rtp://0.0.0.0:$i")
            return m5.q(uri)
        }

        @JvmStatic
        fun directionalRange(view: View, boundsStart: Int, slotWidth: Int): wc.e_2 {
            val rtl = isRtl(view)
            // end is exclusive; with boundsStart 4 and slotWidth 3 it is 7, so the right-to-left
            // branch passes 6, 4 and step -1, while the left-to-right branch passes 4 and 7 to
            // s2.h_2.I.
            val end = slotWidth + boundsStart
            return if (rtl) {
                wc.e_2(end - 1, boundsStart, -1)
            } else {
                s2.h_2.I(boundsStart, end)
            }
        }
}
