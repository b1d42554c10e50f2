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

abstract class PaymentMethodState {
    abstract fun resolve(name: String, values: List<*>): List<*>

    abstract fun label(): String

    companion object {
        @JvmField
        var cached: f_2? = null

        @JvmStatic
        fun keyOf(keyEvent: KeyEvent): Long {
            return s_2.b(keyEvent.keyCode)
        }

        @JvmStatic
        fun mirrored(bitmap: Bitmap): Bitmap {
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false).apply {
                // The matrix is a horizontal mirror. 160 is the mdpi baseline density.
                setDensity(160)
            }
        }

        @JvmStatic
        fun nullableSerializer(serializer: Oc.a_2): Oc.a_2 {
            return if (serializer.descriptor.c()) serializer else Y_2(serializer)
        }

        @JvmStatic
        fun runtimeTag(tag: String): String {
            // Log tags are capped at 23 characters below API 26
            if (Build.VERSION.SDK_INT < 26) {
                val prefixed = "TRuntime.$tag"
                // "TRuntime." takes 9 characters, so tags longer than 14 are cut. A 20-character
                // tag gives 29 characters, trimmed to 23.
                return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
            }
            return "TRuntime.$tag"
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // Backticks quote the name as an SQLite identifier. E.g. ("apps", "INSERT") gives
            // `room_table_modification_trigger_apps_INSERT`.
            return "`" + "room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun keyEventType(keyEvent: KeyEvent): Int {
            return when (keyEvent.action) {
                // KeyEvent.ACTION_DOWN (0) maps to 2 and ACTION_UP (1) to 1. ACTION_MULTIPLE and
                // anything else map to 0.
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun indexOf(array: IntArray, element: Int, fromIndex: Int, toIndex: Int): Int {
            // toIndex is exclusive; an empty range or no match returns -1.
            for (i in fromIndex until toIndex) {
                if (array[i] == element) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun hasSize(view: View): Boolean {
            // This is true when either side is positive; only a view with no positive side counts
            // as unsized.
            return view.width > 0 || view.height > 0
        }

        @JvmStatic
        fun isRtl(view: View): Boolean {
            d0_2.a
            // 1 is View.LAYOUT_DIRECTION_RTL.
            return view.layoutDirection == 1
        }

        @JvmStatic
        fun builtinParametrizedSerializer(
            kClass: KClass<*>,
            args: ArrayList<Oc.a_2>,
            onFallback: () -> Any?
        ): Oc.a_2? {
            // Collection, List and ArrayList share variant 0, HashSet uses 1 and the other sets
            // use 2. HashMap uses F_2 variant 0 and the other maps use 1. args is read by index,
            // so it must hold one serializer per type parameter.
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
            // onFallback is invoked only for array classes and must return the element KClass.
            // Without a built-in match, c0_2.d is tried with the same arguments.
            return typed ?: c0_2.d(x_2.n(kClass), *args.toTypedArray())
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun readFully(source: ac.b_2, dst: ByteArray, offset: Int, count: Int) {
            val position = source.b
            // This fails before copying when fewer than count bytes lie between b and c. dst and
            // the source then stay unchanged on EOFException.
            if (source.c - position < count) {
                throw EOFException("Not enough bytes to read a byte array of size $count.")
            }
            val buffer = source.a
            // array() throws for read-only buffers, hence this check. The direct copy starts at
            // arrayOffset() plus b.
            if (buffer.hasArray() && !buffer.isReadOnly) {
                System.arraycopy(buffer.array(), buffer.arrayOffset() + position, dst, offset, count)
            } else {
                // duplicate() shares the content but keeps its own position, so the original
                // buffer's position is not moved. c(count) runs after either path.
                buffer.duplicate().get(dst, offset, count)
            }
            source.c(count)
        }

        @JvmStatic
        fun clearRange(objects: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // toIndex is exclusive. Nulling the slots drops the array's references to those
            // objects.
            for (i in fromIndex until toIndex) {
                objects[i] = null
            }
        }

        @JvmStatic
        fun resources(composer: p_2): Resources {
            composer.k(AndroidCompositionLocals_androidKt.a)
            return (composer.k(AndroidCompositionLocals_androidKt.b) as Context).resources
        }

        @JvmStatic
        fun saturatedCast(l: Long): Int {
            val i = l.toInt()
            // This clamps instead of wrapping: 3 000 000 000 gives Int.MAX_VALUE and -3 000 000
            // 000 gives Int.MIN_VALUE.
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
            // This throws j_2 rather than returning null when no serializer is found.
            return y_2.T(module, type, true) ?: throw j_2(c0_2.i(y_2.P(type).kotlin))
        }

        @JvmStatic
        fun serializerForKType(module: E.A_2, type: KType): Oc.a_2 {
            return E_2.G0(module, type, true) ?: throw j_2(c0_2.i(c0_2.h(type)))
        }

        @JvmStatic
        fun serializerOrNull(kClass: KClass<*>): Oc.a_2? {
            // c0_2.d is tried first, then the j0_2.a map keyed by KClass; the result is null when
            // both miss.
            return c0_2.d(x_2.n(kClass)) ?: (j0_2.a as Map<*, *>)[kClass] as Oc.a_2?
        }

        @JvmStatic
        fun serializersForTypeArguments(
            module: E.A_2,
            typeArguments: List<KType>,
            determineNullable: Boolean
        ): ArrayList<Oc.a_2>? {
            if (!determineNullable) {
                val arrayList2 = ArrayList<Oc.a_2>(ec.q.c0(typeArguments, 10))
                for (type in typeArguments) {
                    // Without determineNullable, one missing serializer makes the whole result
                    // null. With it, serializerForKType throws j_2 instead.
                    val g0: Oc.a_2 = E_2.G0(module, type, false) ?: return null
                    arrayList2.add(g0)
                }
                return arrayList2
            }
            val arrayList = ArrayList<Oc.a_2>(ec.q.c0(typeArguments, 10))
            for (type in typeArguments) {
                arrayList.add(serializerForKType(module, type))
            }
            return arrayList
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // A T5.a_2 is copied straight from its backing array range, without unboxing.
            return if (collection is T5.a_2) {
                Arrays.copyOfRange(collection.b, collection.c, collection.d)
            } else {
                val typed = collection.toTypedArray()
                val size = typed.size
                val a = IntArray(size)
                for (i in 0 until size) {
                    // Every element must be a non-null Number; toInt truncates, e.g. 2.9 becomes
                    // 2.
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
        fun PlaceholderContent(modifier: e0.p_2, composer: p_2, changed: Int) {
            composer.X(-2033456176)
            // Only the modifier slot is tested. work and 3 == 2 needs bit 0 clear and the lower
            // mark in that slot.
            val work = if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if (work and 3 == 2 && composer.B()) {
                composer.P()
            } else {
                val scrollModifier = jf.c_2.o(modifier.j(c_2.c), jf.c_2.n(composer))
                val columnPolicy = B.y_2.a(B.l_2.e, e0.b_2.o, composer, 54)
                val compositeKeyHash = composer.P
                val currentCompositionLocalMap = composer.m()
                val materializeModifier = e0.a_2.d(composer, scrollModifier)
                val nodeFactory = i_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, columnPolicy, i_2.f)
                R.d_2.U(composer, currentCompositionLocalMap, i_2.e)
                val setCompositeKeyHash = i_2.i
                if (composer.O || composer.K() != compositeKeyHash) {
                    k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d_2.U(composer, materializeModifier, i_2.c)
                val base = m_2.b
                val imageModifier = c_2.h(base, 64f)
                R2.q.b(2131231062, imageModifier, null, null, composer, 432, 4088)
                val spacing = 24f
                B.e_2.b(composer, c_2.c(base, spacing))
                val textModifier = androidx.compose.foundation.layout.a_2.k(base, spacing, 0f, 2)
                val text = y_2.W(2131886116, composer)
                val style = (composer.k(w3_2.b) as v3_2).i
                u3.b(text, textModifier, 0L, 0L, null, R0.y_2.h, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 64988)
                composer.p(true)
            }
            // Bit 0 set on restart keeps the next run off the skip path.
            composer.t()?.d = { nextComposer, _ ->
                PlaceholderContent(modifier, nextComposer as p_2, changed or 1)
            }
        }

        @JvmStatic
        fun DownloadActionButton(
            modifier: e0.p_2,
            app: AppState,
            downloadMode: DownloadMode,
            onInstallClick: () -> Unit,
            onAlternateInstallClick: () -> Unit,
            onAuxiliaryClick: () -> Unit,
            onOpenClick: () -> Unit,
            onCancelClick: () -> Unit,
            onBuyClick: () -> Unit,
            composer: p_2,
            changed: Int,
            defaultsSet: Int
        ) {
            composer.X(1095599824)
            // Bit 0 of changed forces a full run. Parameter n owns bits 3n+1 to 3n+3 of changed
            // and work, e.g. app (n = 1) uses 0x70 and onBuyClick (n = 8) uses 0xe000000. A slot
            // is tested only when the caller left it 0. It then gets the upper mark (4, 32, 256 …)
            // or the lower one (2, 16, 128 …).
            var work = if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                work = work or (if (composer.h(app)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                work = work or (if (composer.f(downloadMode)) 256 else 128)
            }
            // Bit n of defaultsSet means parameter n was omitted: 8 is onInstallClick (n = 3) and
            // 0x100 is onBuyClick (n = 8). An omitted callback's slot is filled with both marks
            // (0xc00 here) instead of being compared.
            val installDefaulted = defaultsSet and 8
            if (installDefaulted != 0) {
                work = work or 0xc00
            } else if (changed and 0xc00 == 0) {
                work = work or (if (composer.h(onInstallClick)) 2048 else 1024)
            }
            val alternateDefaulted = defaultsSet and 0x10
            var alternateInstallClick = onAlternateInstallClick
            if (alternateDefaulted != 0) {
                work = work or 0x6000
            } else if (changed and 0x6000 == 0) {
                work = work or (if (composer.h(onAlternateInstallClick)) 16384 else 8192)
            }
            val openDefaulted = defaultsSet and 0x40
            var openClick = onOpenClick
            if (openDefaulted != 0) {
                work = work or 0x180000
            } else if (changed and 0x180000 == 0) {
                work = work or (if (composer.h(onOpenClick)) 1048576 else 524288)
            }
            val cancelDefaulted = defaultsSet and 0x80
            if (cancelDefaulted != 0) {
                work = work or 0xc00000
            } else if (changed and 0xc00000 == 0) {
                work = work or (if (composer.h(onCancelClick)) 8388608 else 4194304)
            }
            val buyDefaulted = defaultsSet and 0x100
            if (buyDefaulted != 0) {
                work = work or 0x6000000
            } else if (changed and 0x6000000 == 0) {
                work = work or (if (composer.h(onBuyClick)) 67108864 else 33554432)
            }
            val installClick: () -> Unit
            val cancelClick: () -> Unit
            val buyClick: () -> Unit
            val auxiliaryClick: () -> Unit
            // 0x2482492 is the mask without bit 0. The body is skipped only when bit 0 is clear
            // and every masked slot holds its lower mark.
            if (work and 0x2482493 == 38282386 && composer.B()) {
                composer.P()
                installClick = onInstallClick
                cancelClick = onCancelClick
                buyClick = onBuyClick
                auxiliaryClick = onAuxiliaryClick
            } else {
                val empty = R.l_2.a
                // An omitted callback becomes an empty lambda kept in the composer slot. The same
                // instance is then reused on later passes instead of a new one each time.
                if (installDefaulted != 0) {
                    composer.V(-1289917387)
                    var nextSlot = composer.K()
                    if (nextSlot === empty) {
                        nextSlot = {}
                        composer.f0(nextSlot)
                    }
                    installClick = nextSlot as () -> Unit
                    composer.p(false)
                } else {
                    installClick = onInstallClick
                }
                if (alternateDefaulted != 0) {
                    composer.V(-1289916139)
                    var nextSlot2 = composer.K()
                    if (nextSlot2 === empty) {
                        nextSlot2 = {}
                        composer.f0(nextSlot2)
                    }
                    alternateInstallClick = nextSlot2 as () -> Unit
                    composer.p(false)
                }
                if (defaultsSet and 0x20 != 0) {
                    composer.V(-1289914923)
                    var nextSlot3 = composer.K()
                    if (nextSlot3 === empty) {
                        nextSlot3 = {}
                        composer.f0(nextSlot3)
                    }
                    auxiliaryClick = nextSlot3 as () -> Unit
                    composer.p(false)
                } else {
                    auxiliaryClick = onAuxiliaryClick
                }
                if (openDefaulted != 0) {
                    composer.V(-1289913771)
                    var nextSlot4 = composer.K()
                    if (nextSlot4 === empty) {
                        nextSlot4 = {}
                        composer.f0(nextSlot4)
                    }
                    openClick = nextSlot4 as () -> Unit
                    composer.p(false)
                }
                if (cancelDefaulted != 0) {
                    composer.V(-1289912555)
                    var nextSlot5 = composer.K()
                    if (nextSlot5 === empty) {
                        nextSlot5 = {}
                        composer.f0(nextSlot5)
                    }
                    cancelClick = nextSlot5 as () -> Unit
                    composer.p(false)
                } else {
                    cancelClick = onCancelClick
                }
                if (buyDefaulted != 0) {
                    composer.V(-1289911307)
                    var nextSlot6 = composer.K()
                    if (nextSlot6 === empty) {
                        nextSlot6 = {}
                        composer.f0(nextSlot6)
                    }
                    buyClick = nextSlot6 as () -> Unit
                    composer.p(false)
                } else {
                    buyClick = onBuyClick
                }
                val status = app.status
                val ordinal = status.ordinal
                // Ordinal 0 delegates to AppActionButton. Ordinal 1 shows a button whose text
                // depends on downloadMode. Ordinals 2 to 4 share the progress branch. Any larger
                // ordinal throws, after its V group is closed with p(false).
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                            composer.V(-1289907864)
                            composer.p(false)
                            throw Bc.x_2(0)
                        }
                        composer.V(-1332369949)
                        val installing = AppStatus.Installing
                        val titleRes = if (status == installing) {
                            2131886335
                        } else if (status == AppStatus.CopyingApk) {
                            2131886623
                        } else {
                            2131886225
                        }
                        // Installing without an installSession gets a plain button with a null
                        // click handler instead of the progress view.
                        if (status == installing && app.installSession == null) {
                            composer.V(-1332062677)
                            androidx.appcompat.app.a_2.g(modifier, y_2.W(titleRes, composer), null, composer, work and 0xe, 4)
                            composer.p(false)
                        } else {
                            composer.V(-1331848436)
                            val progress = app.progress()
                            // A NaN or infinite value would become the animation target, so it is
                            // replaced by 0.
                            val targetProgress = if (progress.isNaN() || progress.isInfinite()) 0f else progress
                            val easing = B_2.a
                            val animatedProgress = v.h_2.b(targetProgress, v.e_2.s(500, 0, easing, 2), "", composer, 3072, 20)
                            val download = app.download
                            val downloadSpec = v.e_2.s(500, 0, easing, 2)
                            val animatedDownload = v.h_2.b(download.fraction, downloadSpec, "", composer, 3072, 20)
                            val title = y_2.W(titleRes, composer)
                            val downloading = AppStatus.Downloading
                            var size: Long? = null
                            // percent and size are filled only while Downloading; for any other
                            // status both stay null. E.g. an animated fraction of 0.42 gives 42
                            // before K.
                            val percent: Int? = if (status == downloading) {
                                sc.a_2.K((animatedDownload.value as Number).toFloat() * 100)
                            } else {
                                null
                            }
                            if (status == downloading) {
                                val totalBytes = download.totalBytes
                                // A totalBytes of 0 falls back to the APK size from info.
                                size = if (totalBytes == 0L) app.info.apk.size else totalBytes
                            }
                            composer.V(-1289862426)
                            val progressChanged = composer.f(animatedProgress)
                            var nextSlot = composer.K()
                            // The provider reads animatedProgress.value only when invoked, not
                            // during this pass. It is rebuilt only when progressChanged holds or
                            // the slot is empty.
                            if (progressChanged || nextSlot === empty) {
                                nextSlot = { animatedProgress.value }
                                composer.f0(nextSlot)
                            }
                            val progressProvider = nextSlot as () -> Any?
                            composer.p(false)
                            // shr 6 moves the onCancelClick slot from bits 22–24 (parameter 7
                            // here) to bits 16–18, parameter 5 of h.
                            androidx.appcompat.app.a_2.h(modifier, title, progressProvider, size, percent, cancelClick, composer, (work and 0xe) or (work shr 6 and 0x70000))
                            composer.p(false)
                        }
                        composer.p(false)
                    } else {
                        composer.V(-1330216813)
                        // shr 15 moves onCancelClick from bits 22–24 to bits 7–9, the third
                        // argument of g.
                        androidx.appcompat.app.a_2.g(
                            modifier,
                            y_2.W(if (downloadMode == DownloadMode.Wifi) 2131886617 else 2131886616, composer),
                            cancelClick,
                            composer,
                            (work shr 15 and 0x380) or (work and 0xe),
                            0
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V(-1329780178)
                    // Each shift re-bases a slot to its position in AppActionButton. onOpenClick
                    // goes from bits 19–21 (n = 6) to 13–15 (n = 4) with shr 6, and onBuyClick
                    // from 25–27 to 16–18 with shr 9.
                    val shifted = work shr 3
                    AppActionButton(
                        modifier,
                        app,
                        installClick,
                        alternateInstallClick,
                        openClick,
                        buyClick,
                        composer,
                        (work and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (work shr 6 and 0xe000) or (work shr 9 and 0x70000)
                    )
                    composer.p(false)
                }
            }
            // The restart passes the already resolved callbacks and sets bit 0 of changed, so that
            // run cannot take the skip path.
            composer.t()?.d = { nextComposer, _ ->
                DownloadActionButton(modifier, app, downloadMode, installClick, alternateInstallClick, auxiliaryClick, openClick, cancelClick, buyClick, nextComposer as p_2, changed or 1, defaultsSet)
            }
        }

        @JvmStatic
        fun AppActionButton(
            modifier: e0.p_2,
            app: AppState,
            onInstallClick: () -> Unit,
            onAlternateInstallClick: () -> Unit,
            onOpenClick: () -> Unit,
            onBuyClick: () -> Unit,
            composer: p_2,
            changed: Int
        ) {
            composer.X(-1796996490)
            var work = if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                work = work or (if (composer.h(app)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                work = work or (if (composer.h(onInstallClick)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                work = work or (if (composer.h(onAlternateInstallClick)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                work = work or (if (composer.h(onOpenClick)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                work = work or (if (composer.h(onBuyClick)) 131072 else 65536)
            }
            // 0x12492 is 0x12493 without bit 0. The body is skipped only when the force bit is
            // clear and all six slots hold their lower mark.
            if (work and 0x12493 == 74898 && composer.B()) {
                composer.P()
            } else {
                val padding = a0(16f, 15f, 16f, 15f)
                // Ordinals 1 and 3 render identically. Ordinal 2 is the only one wired to
                // onAlternateInstallClick and 4 the only one wired to onOpenClick. Any other
                // ordinal throws after its group is closed.
                when (app.action.ordinal) {
                    0 -> {
                        composer.V(-780972407)
                        val info = app.info
                        // A missing purchase counts as not purchased, so a paid app with no
                        // purchase record shows the price button.
                        if (info.isPaid() && info.purchase.let { it == null || !it.isPurchased }) {
                            composer.V(-780925504)
                            val price = info.price()
                            composer.V(-717927229)
                            val priceChanged = composer.c(price)
                            var nextSlot = composer.K()
                            val empty = R.l_2.a
                            if (priceChanged || nextSlot === empty) {
                                // At most two fraction digits and none forced: 199.0 becomes 199,
                                // 19.5 stays 19.5 and 99.999 becomes 100. Separators follow the
                                // default locale.
                                val format = NumberFormat.getInstance() as DecimalFormat
                                format.minimumFractionDigits = 0
                                format.maximumFractionDigits = 2
                                nextSlot = format.format(info.price())
                                composer.f0(nextSlot)
                            }
                            val formattedPrice = nextSlot as String
                            composer.p(false)
                            val buttonModifier = modifier.j(c_2.a)
                            val label = y_2.X(2131886128, arrayOf<Any>(formattedPrice), composer)
                            composer.V(-717910778)
                            // Only the upper mark in the onBuyClick slot (bits 16–18 equal to
                            // 0x20000) rebuilds the wrapper; otherwise the stored lambda is
                            // reused.
                            val shouldInvalidate = work and 0x70000 == 131072
                            var nextSlot2 = composer.K()
                            if (shouldInvalidate || nextSlot2 === empty) {
                                nextSlot2 = { onBuyClick() }
                                composer.f0(nextSlot2)
                            }
                            val buyClick = nextSlot2 as () -> Unit
                            composer.p(false)
                            y_2.a(buttonModifier, label, null, null, padding, null, false, false, buyClick, composer, 0, 236)
                            composer.p(false)
                        } else {
                            composer.V(-780216410)
                            // shl 18 moves onInstallClick from bits 7–9 to 25–27, the ninth
                            // argument (onClick) of a.
                            y_2.a(modifier.j(c_2.a), y_2.W(2131886332, composer), null, null, padding, null, false, false, onInstallClick, composer, work shl 18 and 0xe000000, 236)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    1 -> {
                        composer.V(-779595635)
                        y_2.a(modifier.j(c_2.a), y_2.W(2131886699, composer), null, null, padding, null, false, false, onInstallClick, composer, work shl 18 and 0xe000000, 236)
                        composer.p(false)
                    }
                    2 -> {
                        composer.V(-779884989)
                        // onAlternateInstallClick sits three bits above onInstallClick, hence shl
                        // 15 instead of 18.
                        y_2.a(modifier.j(c_2.a), y_2.W(2131886332, composer), null, null, padding, null, false, false, onAlternateInstallClick, composer, work shl 15 and 0xe000000, 236)
                        composer.p(false)
                    }
                    3 -> {
                        composer.V(-779281202)
                        y_2.a(modifier.j(c_2.a), y_2.W(2131886699, composer), null, null, padding, null, false, false, onInstallClick, composer, work shl 18 and 0xe000000, 236)
                        composer.p(false)
                    }
                    4 -> {
                        composer.V(-778972566)
                        // shl 3 moves onOpenClick from bits 13–15 to 16–18; 0x6000 gives the
                        // constant true argument both marks.
                        y_2.k(Bd.k_2.b(composer, modifier.j(c_2.a)), padding, null, 0L, true, onOpenClick, composer, (work shl 3 and 0x70000) or 0x6000, 12)
                        composer.p(false)
                    }
                    else -> {
                        composer.V(-717929747)
                        composer.p(false)
                        throw Bc.x_2(0)
                    }
                }
            }
            composer.t()?.d = { nextComposer, _ ->
                AppActionButton(modifier, app, onInstallClick, onAlternateInstallClick, onOpenClick, onBuyClick, nextComposer as p_2, changed or 1)
            }
        }

        @JvmStatic
        fun arraySerializer(kClass: KClass<*>, elementSerializer: Oc.a_2): Sc.k0_2 {
            return Sc.k0_2(kClass, elementSerializer)
        }

        @JvmStatic
        fun listSerializer(elementSerializer: Oc.a_2): Sc.d_2 {
            // This is variant 0 of Sc.d_2, the same one builtinParametrizedSerializer uses for
            // List.
            return Sc.d_2(elementSerializer, 0)
        }

        @JvmStatic
        fun mapSerializer(keySerializer: Oc.a_2, valueSerializer: Oc.a_2): F_2 {
            // This is variant 1 of F_2, as used for Map and LinkedHashMap, not HashMap's variant
            // 0.
            return F_2(keySerializer, valueSerializer, 1)
        }

        @JvmStatic
        fun BottomSheetLayout(
            bottomSheetNavigator: S3.h_2,
            modifier: e0.p_2,
            sheetShape: Q_2,
            sheetElevation: Float,
            sheetBackgroundColor: Long,
            sheetContentColor: Long,
            scrimColor: Long,
            content: Z.a_2,
            composer: p_2,
            changed: Int
        ) {
            composer.X(46058684)
            val withNavigator = if (changed and 0xe == 0) (if (composer.f(bottomSheetNavigator)) 4 else 2) or changed else changed
            // Only bottomSheetNavigator, scrimColor and content are compared. The other sheet
            // parameters get fixed marks (0x30, 0x80, 0x400, 0x2000, 0x10000).
            var work = withNavigator or 0x30
            if (changed and 0x380 == 0) {
                work = withNavigator or 0xb0
            }
            if (changed and 0x1c00 == 0) {
                work = work or 0x400
            }
            if (changed and 0xe000 == 0) {
                work = work or 0x2000
            }
            if (changed and 0x70000 == 0) {
                work = work or 0x10000
            }
            if (changed and 0x380000 == 0) {
                work = work or (if (composer.e(scrimColor)) 1048576 else 524288)
            }
            if (changed and 0x1c00000 == 0) {
                work = work or (if (composer.h(content)) 8388608 else 4194304)
            }
            var elevation = sheetElevation
            var backgroundColor = sheetBackgroundColor
            var contentColor = sheetContentColor
            val sheetModifier: e0.p_2
            val shape: Q_2
            // The expected value sets only the lower mark of each of the eight slots, with bit 0
            // clear.
            if (work and 0x16db6db == 4793490 && composer.B()) {
                composer.P()
                sheetModifier = modifier
                shape = sheetShape
            } else {
                composer.R()
                val defaultsChanged: Int
                if (changed and 1 != 0 && !composer.z()) {
                    composer.P()
                    defaultsChanged = work and 0x7ff80.inv()
                    sheetModifier = modifier
                    shape = sheetShape
                } else {
                    val defaultModifier = m_2.b
                    val largeShape = (composer.k(h2_2.a) as g2_2).c
                    elevation = j1_2.a
                    backgroundColor = (composer.k(N.Y_2.a) as W_2).i()
                    contentColor = N.Y_2.b(backgroundColor, composer)
                    sheetModifier = defaultModifier
                    defaultsChanged = work and 0x7ff80.inv()
                    shape = largeShape
                }
                composer.q()
                // 0x7ff80 cleared slots 2 to 5 (bits 7–18). shl 6 moves scrimColor (bits 19–21)
                // and content (22–24) to parameters 8 and 9 of a (bits 25–30).
                val shifted = defaultsChanged shl 6
                val sheetState = bottomSheetNavigator.c
                androidx.compose.material.a_2.a(
                    bottomSheetNavigator.e,
                    sheetModifier,
                    sheetState,
                    false,
                    shape,
                    elevation,
                    backgroundColor,
                    contentColor,
                    scrimColor,
                    content,
                    composer,
                    (defaultsChanged and 0x70) or 0x200 or (0xe000000 and shifted) or (shifted and 0x70000000)
                )
            }
            composer.t()?.d = { nextComposer, _ ->
                BottomSheetLayout(bottomSheetNavigator, sheetModifier, shape, elevation, backgroundColor, contentColor, scrimColor, content, nextComposer as p_2, changed or 1)
            }
        }

        @JvmStatic
        fun AppUnavailableContent(
            modifier: e0.p_2,
            isLoading: Boolean,
            isNotifyRequested: Boolean,
            onNotifyMe: () -> Unit,
            onRetry: () -> Unit,
            composer: p_2,
            changed: Int
        ) {
            composer.X(-1913776383)
            var work = if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                work = work or (if (composer.g(isLoading)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                work = work or (if (composer.g(isNotifyRequested)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                work = work or (if (composer.h(onNotifyMe)) 2048 else 1024)
            }
            val dirty = if (changed and 0x6000 == 0) work or (if (composer.h(onRetry)) 16384 else 8192) else work
            // 0x2492 is 0x2493 without bit 0. The body is skipped only when the force bit is clear
            // and all five slots hold their lower mark.
            if (dirty and 0x2493 == 9362 && composer.B()) {
                composer.P()
            } else {
                val base = m_2.b
                val arrangement = B.l_2.e
                val columnAlignment = e0.b_2.n
                val columnPolicy = B.y_2.a(arrangement, columnAlignment, composer, 6)
                val compositeKeyHash = composer.P
                val currentCompositionLocalMap = composer.m()
                val materializeModifier = e0.a_2.d(composer, modifier)
                val nodeFactory = i_2.b
                // This Z() and the one for the actions row are matched by the two p(true) calls at
                // the end, the inner one first.
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = i_2.f
                R.d_2.U(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = i_2.e
                R.d_2.U(composer, currentCompositionLocalMap, setLocalMap)
                val setCompositeKeyHash = i_2.i
                if (composer.O || composer.K() != compositeKeyHash) {
                    k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = i_2.c
                R.d_2.U(composer, materializeModifier, setModifier)
                val itemAlignment = e0.b_2.o
                val iconAlignment = HorizontalAlignElement(itemAlignment)
                W0_2.a(sc.a_2.F(2131231061, composer), iconAlignment, (composer.k(N.Y_2.a) as W_2).f(), composer, 48, 0)
                B.e_2.b(composer, c_2.c(base, 64f))
                val titleAlignment = HorizontalAlignElement(itemAlignment)
                val title = y_2.W(2131886696, composer)
                composer.V(-768362090)
                val typography = composer.k(LocalAppTypography) as AppTypography
                composer.p(false)
                val titleStyle = typography.title
                u3.b(title, titleAlignment, 0L, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020)
                val gap = 12f
                B.e_2.b(composer, c_2.c(base, gap))
                val messageAlignment = HorizontalAlignElement(itemAlignment)
                val message = y_2.W(if (isNotifyRequested) 2131886721 else 2131886173, composer)
                composer.V(325285461)
                val colors = composer.k(LocalAppColors) as AppColors
                composer.p(false)
                u3.b(message, messageAlignment, colors.secondaryText, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130552)
                B.e_2.b(composer, c_2.c(base, 56f))
                val actionsModifier = androidx.compose.animation.b_2.a(HorizontalAlignElement(itemAlignment))
                val actionsPolicy = B.y_2.a(B.l_2.c, columnAlignment, composer, 0)
                val actionsKeyHash = composer.P
                val actionsLocalMap = composer.m()
                val actionsMaterialized = e0.a_2.d(composer, actionsModifier)
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, actionsPolicy, setMeasurePolicy)
                R.d_2.U(composer, actionsLocalMap, setLocalMap)
                if (composer.O || composer.K() != actionsKeyHash) {
                    k3.k_2.I(actionsKeyHash, composer, actionsKeyHash, setCompositeKeyHash)
                }
                R.d_2.U(composer, actionsMaterialized, setModifier)
                // While loading, only the progress indicator is shown and neither button is
                // composed.
                if (isLoading) {
                    composer.V(1804110168)
                    P1_2.c(
                        Sf.e_2.v(
                            c_2.c(androidx.compose.foundation.layout.a_2.k(base, 16f, 0f, 2), 3f).j(c_2.a),
                            (composer.k(h2_2.a) as g2_2).b
                        ),
                        0L,
                        0L,
                        0,
                        composer,
                        0,
                        14
                    )
                    composer.p(false)
                } else {
                    composer.V(1804433684)
                    composer.V(-80339539)
                    // The notify button and its spacer are dropped once isNotifyRequested is true;
                    // retry is always shown when not loading.
                    if (!isNotifyRequested) {
                        // shl 9 moves onNotifyMe from bits 10–12 to bits 19–21, the seventh
                        // argument of c.
                        y_2.c(
                            c_2.l(base, 200f, 0f, 2).j(HorizontalAlignElement(itemAlignment)),
                            y_2.W(2131886519, composer),
                            null,
                            null,
                            null,
                            null,
                            onNotifyMe,
                            composer,
                            dirty shl 9 and 0x380000,
                            60
                        )
                        B.e_2.b(composer, c_2.c(base, gap))
                    }
                    composer.p(false)
                    // shr 3 moves onRetry from bits 13–15 to bits 10–12, the fourth argument of g.
                    y_2.g(
                        c_2.l(base, 200f, 0f, 2).j(HorizontalAlignElement(itemAlignment)),
                        y_2.W(2131886172, composer),
                        null,
                        onRetry,
                        composer,
                        dirty shr 3 and 0x1c00,
                        4
                    )
                    composer.p(false)
                }
                composer.p(true)
                composer.p(true)
            }
            composer.t()?.d = { nextComposer, _ ->
                AppUnavailableContent(modifier, isLoading, isNotifyRequested, onNotifyMe, onRetry, nextComposer as p_2, changed or 1)
            }
        }

        @JvmStatic
        fun isMissingOrInvalid(exception: Oa.e_2): Boolean {
            val reason = exception.b
            // Only these three reasons count; any other reason yields false.
            return reason == Oa.f_2.MISSING_VARIABLE || reason == Oa.f_2.INVALID_VALUE || reason == Oa.f_2.TYPE_MISMATCH
        }

        @JvmStatic
        fun rethrowCopy(th: Throwable) {
            val copy: Throwable? = try {
                // If building the copy throws, the original is rethrown. This function never
                // returns normally.
                D_2.b(th, th)
            } catch (e: Throwable) {
                null
            }
            throw copy ?: th
        }

        @JvmStatic
        fun subarrayEquals(objects: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // The size check comes first so other[i] never runs past the end of other. Elements
            // compare with equals; length 0 with an empty list gives true.
            if (other.size != length) {
                return false
            }
            val indices = 0 until length
            for (i in indices) {
                if (objects[offset + i] != other[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun subarrayToString(objects: Array<Any?>, offset: Int, length: Int, collection: g_2): String {
            // length * 3 + 2 is only the initial capacity; the builder grows as needed.
            val stringBuilder = StringBuilder(length * 3 + 2)
            stringBuilder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    stringBuilder.append(", ")
                }
                val any = objects[offset + i]
                // A self reference prints as "(this Collection)" instead of recursing, e.g. [a,
                // (this Collection)].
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
            // Without transitions, the bitmap goes to action unscaled.
            if (transitions == null) {
                action.invoke(bitmap)
                return
            }
            if (hasSize(target) && !target.isLayoutRequested) {
                // The bitmap is scaled to cover the view on both axes. A 100×100 bitmap in a
                // 200×100 view uses max(1.0, 2.0) = 2 and becomes 200×200.
                val max = Math.max(target.height.toFloat() / bitmap.height, target.width.toFloat() / bitmap.width)
                var scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * max).toInt(), (max * bitmap.height).toInt(), false)
                // Filters apply in list order to the scaled bitmap. i2_2 blurs, j2_2 mirrors only
                // in RTL, and any other type is ignored.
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
                // Before a usable layout, the work moves to a layout-change listener holding the
                // same arguments, and action is not called now.
                target.addOnLayoutChangeListener(H_2(component, resolver, bitmap, target, transitions, action))
            }
        }

        @JvmStatic
        fun cancelDownload(context: Context, app: AppInfo) {
            val intent = Intent(context, DownloadingService::class.java)
            intent.action = "ACTION_CANCEL_DOWNLOAD"
            intent.putExtra("EXTRA_APP_PACKAGE_NAME", app.packageName)
            intent.putExtra("EXTRA_APP_NAME", app.name)
            context.startService(intent)
        }

        @JvmStatic
        fun checkedCast(l: Long): Int {
            val i = l.toInt()
            // The narrowed value must widen back to l. E.g. 2 147 483 648 becomes Int.MIN_VALUE
            // and fails the condition.
            androidx.appcompat.app.a_2.s(i.toLong() == l, "Out of range: %s", l)
            return i
        }

        @JvmStatic
        fun capacityAtLeast(value: Int, min: Int): Int {
            // 1073741823 is 2^30 − 1. The result lies in [min, 1073741823], e.g. (5, 8) gives 8
            // and (Int.MAX_VALUE, 8) gives 1073741823.
            if (min > 1073741823) {
                throw IllegalArgumentException(
                    com.bumptech.glide.c_2.N("min (%s) must be less than or equal to max (%s)", min, 1073741823)
                )
            }
            return Math.min(Math.max(value, min), 1073741823)
        }

        @JvmStatic
        fun toLongArray(obj: Serializable?): LongArray? {
            // An IntArray is widened into a new array. A LongArray is returned as the same
            // instance. Anything else, including null, gives null.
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
            return null
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, s: Any?) {
            val replaced = runtimeTag(tag)
            // 3 is Log.DEBUG. Formatting runs only when the tag is loggable, and the same trimmed
            // tag is used for both the check and the write.
            if (Log.isLoggable(replaced, 3)) {
                Log.d(replaced, String.format(format, s))
            }
        }

        @JvmStatic
        fun logError(tag: String, s: String, throwable: Exception) {
            val realTag = runtimeTag(tag)
            // 6 is Log.ERROR; the trimmed tag is used for both the check and the write.
            if (Log.isLoggable(realTag, 6)) {
                Log.e(realTag, s, throwable)
            }
        }

        @JvmStatic
        fun outermostPendingLayout(parentView: View?): View? {
            var bottomView: View? = null
            var view: View? = parentView
            while (view != null) {
                // The last match is kept while climbing. The result is therefore the outermost
                // unsized or layout-pending view, possibly parentView itself, or null if none.
                if (!hasSize(view) || view.isLayoutRequested) {
                    bottomView = view
                }
                val parent = view.parent
                // The walk ends at the first parent that is not a View.
                view = (parent as? View)
            }
            return bottomView
        }

        @JvmStatic
        fun parseImage(env: Oa.c_2, json: JSONObject): Y2_2 {
            val logger = R1.a_2.i(env, "env", json, "json")
            // Fields with a Y2_2 default fall back to it when absent. Those read with a null
            // default, such as action, aspect, column_span, id and tint_color, stay null.
            val accessibility = (Aa.d_2.h(json, "accessibility", I_2.l, logger, env) as I_2?) ?: Y2_2.S
            val actionParser = N_2.i
            val action = Aa.d_2.h(json, "action", actionParser, logger, env) as N_2?
            val actionAnimation = (Aa.d_2.h(json, "action_animation", u0_2.q, logger, env) as u0_2?) ?: Y2_2.T
            val actions = Aa.d_2.l(json, "actions", actionParser, Y2_2.q0, logger, env)
            val horizontalAlignmentParser = Za.F_2.m
            val alwaysValid = Aa.d_2.a
            val alignmentHorizontal = Aa.d_2.j(json, "alignment_horizontal", horizontalAlignmentParser, alwaysValid, logger, null, Y2_2.j0)
            val verticalAlignmentParser = Za.F_2.n
            val alignmentVertical = Aa.d_2.j(json, "alignment_vertical", verticalAlignmentParser, alwaysValid, logger, null, Y2_2.k0)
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
            // This is a saturating Long-to-Int cast. The value fits only when bits 31 to 63 are
            // all 0 or all 1. E.g. 3 000 000 000 shifts to 1 and clamps to Int.MAX_VALUE.
            val shiftedLongVal = longVal shr 31
            val radius = when {
                shiftedLongVal == 0L || shiftedLongVal == -1L -> longVal.toInt()
                longVal > 0L -> Int.MAX_VALUE
                else -> Int.MIN_VALUE
            }
            // A radius of 0 returns the same input bitmap, unblurred.
            if (radius == 0) {
                return input
            }
            val pxVal = e1_2.x(radius, displayMetrics)
            // Radii above 25 are reached by blurring a proportionally downscaled bitmap
            var blurRadius = 25
            // ScriptIntrinsicBlur takes radii up to 25. E.g. 60 px gives radiusScale 2.4, so a
            // 1200×600 bitmap is reduced to 500×250 and blurred at 25.
            val radiusScale: Float
            if (pxVal > 25) {
                radiusScale = pxVal * 1.0f / 25
            } else {
                blurRadius = pxVal
                radiusScale = 1.0f
            }
            var scaleBitmap = input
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
            // The blur overwrites scaleBitmap. When no scaling happened, that is the caller's
            // input bitmap; otherwise the result is the reduced size.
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
            val end = slotWidth + boundsStart
            return if (rtl) {
                // RTL builds e_2 from end − 1 down to boundsStart with step −1, e.g. start 2 and
                // width 3 give 4, 3, 2. LTR passes boundsStart and end to I.
                wc.e_2(end - 1, boundsStart, -1)
            } else {
                s2.h_2.I(boundsStart, end)
            }
        }
    }
}
