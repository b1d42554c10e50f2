// The store's own composables of PaymentMethodState.kt in their compiled Compose form (explicit composer
// calls on obfuscated runtime names), moved beside it out of the build until they are written as @Composable.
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
 * Each function takes a composer p_2 and an Int changed whose 3-bit slots describe its parameters.
 * From these and B(), it decides whether to run its body or only call P(), then always sets t()?.d
 * to a lambda that calls the same function with changed or 1. V and Z calls are paired with
 * p(false) and p(true) in reverse order, and R with q, on every branch.
 */
internal object PaymentMethodStateCompiledCompose {
        /**
         * Calls k with a and with b; only the result for b is used. It is cast to Context, so a
         * value of any other type fails with ClassCastException.
         */
        @JvmStatic
        fun resources(composer: p_2): Resources {
            composer.k(AndroidCompositionLocals_androidKt.a)
            return (composer.k(AndroidCompositionLocals_androidKt.b) as Context).resources
        }

        /**
         * Shows a fixed placeholder: an image, a 24 spacer and a text, stacked in a column built
         * on modifier. Its only parameter is modifier, so changed uses just slot 0 and bit 0.
         */
        @JvmStatic
        fun PlaceholderContent(modifier: e0.p_2, composer: p_2, changed: Int) {
            composer.X(-2033456176)
            // Only the modifier slot is tested. work and 3 == 2 needs bit 0 clear and the lower
            // mark in that slot.
            val work = if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            // Worked example: with changed 0 and f(modifier) false, work is 2, and 2 and 3 == 2,
            // so when B() is true only P() runs. With f true, work is 4, and 4 and 3 is 0, so the
            // column is built.
            if (work and 3 == 2 && composer.B()) {
                composer.P()
            } else {
                // scrollModifier is built from the passed modifier, while the children below start
                // from m_2.b, so the passed modifier affects only the column itself.
                val scrollModifier = jf.c_2.o(modifier.j(c_2.c), jf.c_2.n(composer))
                val columnPolicy = B.y_2.a(B.l_2.e, e0.b_2.o, composer, 54)
                // The node sequence reads the key hash and local map and materializes the
                // modifier. It then calls Z(), then l(nodeFactory) when O is true or i0()
                // otherwise, then U for the policy, the local map and the modifier. The matching
                // p(true) follows the children.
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
                // The key hash is written on the first composition (O true) or when the value
                // returned by K() no longer equals it.
                if (composer.O || composer.K() != compositeKeyHash) {
                    k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d_2.U(composer, materializeModifier, i_2.c)
                val base = m_2.b
                val imageModifier = c_2.h(base, 64f)
                R2.q.b(2131231062, imageModifier, null, null, composer, 432, 4088)
                // The same 24 is both the spacer height and the horizontal value passed to a_2.k
                // for the text.
                val spacing = 24f
                B.e_2.b(composer, c_2.c(base, spacing))
                val textModifier = androidx.compose.foundation.layout.a_2.k(base, spacing, 0f, 2)
                val text = y_2.W(2131886116, composer)
                val style = (composer.k(w3_2.b) as v3_2).i
                u3.b(text, textModifier, 0L, 0L, null, R0.y_2.h, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 64988)
                // Pairs with the Z() above; the image, spacer and text between them are the
                // column's children.
                composer.p(true)
            }
            // Bit 0 set on restart keeps the next run off the skip path.
            composer.t()?.d = { nextComposer, _ ->
                PlaceholderContent(modifier, nextComposer as p_2, changed or 1)
            }
        }

        /**
         * Picks one control from app.status: an AppActionButton for ordinal 0, a cancel-only
         * button for ordinal 1, and a progress view or plain button for ordinals 2 to 4. Six
         * callbacks may be omitted, as flagged in defaultsSet, and each omitted one becomes a
         * remembered empty lambda.
         */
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
            // Worked example: changed 0, f(modifier) true and h(app) false give work 4 or 16 = 20,
            // so the modifier slot alone already rules out skipping.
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
            // A var because it is replaced only when omitted; otherwise it keeps the passed
            // callback, and there is no else branch below. openClick works the same way.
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
            // These are assigned on both the skip path and the run path, so the restart lambda
            // below can capture them. On the skip path they are the passed values.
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
                // Compared by identity with what K() returns. A match means no value has been
                // stored yet, so a new lambda is created and passed to f0.
                val empty = R.l_2.a
                // An omitted callback becomes an empty lambda kept in the composer slot. The same
                // instance is then reused on later passes instead of a new one each time.
                if (installDefaulted != 0) {
                    // Each omitted callback has its own V key, so its lambda sits in a separate
                    // group; the p(false) after it closes that group.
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
                // There is no else branch, because alternateInstallClick already holds the passed
                // callback.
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
                // 0x20 is bit 5, onAuxiliaryClick, tested inline rather than through a saved
                // value.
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
                // Ordinals follow AppStatus's declaration order, so reordering that enum changes
                // which branch each status takes.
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
                        // This group is closed by the p(false) after the inner if, which both
                        // inner branches share.
                        composer.V(-1332369949)
                        val installing = AppStatus.Installing
                        // Installing and CopyingApk each have their own title; any other status
                        // reaching this branch gets the third.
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
                            // work and 0xe passes only the modifier slot. The third argument, the
                            // click handler, is null, and 4 goes in the last argument.
                            androidx.appcompat.app.a_2.g(modifier, y_2.W(titleRes, composer), null, composer, work and 0xe, 4)
                            composer.p(false)
                        } else {
                            composer.V(-1331848436)
                            val progress = app.progress()
                            // A NaN or infinite value would become the animation target, so it is
                            // replaced by 0.
                            val targetProgress = if (progress.isNaN() || progress.isInfinite()) 0f else progress
                            val easing = B_2.a
                            // Both the overall progress and the download fraction are animated
                            // with specs built the same way. The first feeds the provider, and the
                            // second only the percent.
                            val animatedProgress = v.h_2.b(targetProgress, v.e_2.s(500, 0, easing, 2), "", composer, 3072, 20)
                            val download = app.download
                            val downloadSpec = v.e_2.s(500, 0, easing, 2)
                            val animatedDownload = v.h_2.b(download.fraction, downloadSpec, "", composer, 3072, 20)
                            val title = y_2.W(titleRes, composer)
                            val downloading = AppStatus.Downloading
                            // Stays null unless the status is Downloading.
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
                            // A change reported for the animated state object rebuilds the
                            // provider lambda; otherwise the stored one is reused.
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
                        // Pairs with V(-1332369949), opened for the ordinals 2 to 4 branch.
                        composer.p(false)
                    } else {
                        // DownloadMode.Wifi picks one string; every other mode picks the other.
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
                    // Further shifts apply. shifted and 0x380 moves onInstallClick from bits 10–12
                    // to 7–9, and shifted and 0x1c00 moves onAlternateInstallClick from 13–15 to
                    // 10–12. work and 0x7e keeps modifier and app in place. An omitted install
                    // callback's 0xc00 becomes 0x180.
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

        /**
         * Forwards the navigator's e and c, the sheet values, scrimColor and content to
         * androidx.compose.material.a_2.a, with false as the fourth argument. Whenever the body
         * runs without the bit-0 shortcut below, the modifier, shape, elevation and both colors
         * are replaced by default values before that call.
         */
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
            // The navigator's slot is tested against 0xe, all three bits, rather than 6.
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
                // Bit 0 set with z() false keeps the passed modifier and shape, along with the
                // passed elevation and colors. Every other case takes defaults.
                if (changed and 1 != 0 && !composer.z()) {
                    composer.P()
                    // Worked example: work 4793490 with slots 2–5 cleared gives 4793490 - 74880 =
                    // 4718610. That leaves only the navigator, modifier, scrimColor and content
                    // marks.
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
                // Pairs with the R() above; between them only the passed-or-default values are
                // chosen.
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
            // The restart passes the values this run actually used, including any defaults, so a
            // later restart reuses them.
            composer.t()?.d = { nextComposer, _ ->
                BottomSheetLayout(bottomSheetNavigator, sheetModifier, shape, elevation, backgroundColor, contentColor, scrimColor, content, nextComposer as p_2, changed or 1)
            }
        }

        /**
         * Shows a column of an icon, a title and a message, followed by an actions column. The
         * actions column holds a progress indicator while isLoading, and otherwise an optional
         * notify button and a retry button.
         */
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
            // dirty carries all five slots. For changed 0 with every comparison false, it is 2 +
            // 16 + 128 + 1024 + 8192 = 9362.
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
                // The setters are kept in locals because the actions column below applies them
                // again in the same order.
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
                // This V group, like the one around LocalAppColors below, encloses only that read.
                composer.V(-768362090)
                val typography = composer.k(LocalAppTypography) as AppTypography
                composer.p(false)
                val titleStyle = typography.title
                u3.b(title, titleAlignment, 0L, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020)
                // The same 12 separates the title from the message and the notify button from
                // retry.
                val gap = 12f
                B.e_2.b(composer, c_2.c(base, gap))
                val messageAlignment = HorizontalAlignElement(itemAlignment)
                // isNotifyRequested picks one of two messages, and the same flag removes the
                // notify button below.
                val message = y_2.W(if (isNotifyRequested) 2131886721 else 2131886173, composer)
                composer.V(325285461)
                val colors = composer.k(LocalAppColors) as AppColors
                composer.p(false)
                // Only the message takes colors.secondaryText; the title gets its look from
                // typography.title.
                u3.b(message, messageAlignment, colors.secondaryText, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130552)
                B.e_2.b(composer, c_2.c(base, 56f))
                val actionsModifier = androidx.compose.animation.b_2.a(HorizontalAlignElement(itemAlignment))
                // The actions column reuses nodeFactory and the setters of the outer column, but
                // uses B.l_2.c as its arrangement.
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
                    // The outer group spans both buttons. The inner one covers only the optional
                    // notify button and its spacer and is closed by the first p(false) after it.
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
                        // This gap precedes the retry button only when the notify button is
                        // composed.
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
            // As in the other functions, the restart keeps the original arguments and only sets
            // bit 0.
            composer.t()?.d = { nextComposer, _ ->
                AppUnavailableContent(modifier, isLoading, isNotifyRequested, onNotifyMe, onRetry, nextComposer as p_2, changed or 1)
            }
        }

}
