/*
 * Turns one of nine composable bodies into a callable, chosen by kind, with p2 always cast to the
 * composer R.p_2 and p3, where read, taken as the changed flags. Branch 0 returns a modifier: it
 * resolves a Shimmer, then derives a ShimmerArea, a bounds collector and a ShimmerModifier, each
 * from the result before it, so the steps must keep this order. The other branches emit UI and
 * return Unit: an install-status dialog, a snackbar host, content for CrashActivity, a forwarded
 * lambda, a labelled listing control, a countdown text, a card image and a navigation badge. Each
 * cached object is rebuilt only when its key checks report a change or the value from composer.K()
 * is still emptyMarker.
 */
package app.ui.shimmer

import B.x_2
import E0.x0_2
import M0.J_2
import N.W0_2
import N.W_2
import N.Y_2
import N.m0_2
import N.r2
import N.u3
import N.v3_2
import N.w3_2
import R.R0_2
import R.T_2
import R.l_2
import android.content.Context
import android.util.DisplayMetrics
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import common.CommonUi
import composables.ComposableLambdas
import app.filter.p_2
import app.collections2.o_2
import entities.AppCard
import entities.CountdownState
import entities.MediaItem
import images.RemoteImages
import install.InstallActivityCallback
import install.InstallConfirmCallback
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import l0.L_2
import lambdas.ActivityContentLambda
import listing.ListingAction
import listing.ListingModel
import market.ruplay.store.CrashActivity
import market.ruplay.store.views.IncompatibleInstallActivity
import navigation.NavigationItem
import app.util2.y_2

/**
 * Several composable lambda bodies sharing one class; [kind] selects which body runs
 * and [captured] is the value that body closes over.
 */
class ShimmerContentLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every cache check below compares against this one marker, so the first pass through any
        // branch always builds its object even when no key reports a change.
        val emptyMarker: T_2 = l_2.a
        return when (kind) {
            0 -> {
                // Body of the shimmer modifier: resolves the shimmer, keeps its area in sync with the bounds
                // and returns the drawing modifier.
                val composer = p2 as R.p_2
                composer.V(-893026942)
                composer.V(1495417008)
                // A non-null captured Shimmer skips the whole resolution block; only a null one
                // triggers building a Shimmer from the theme local.
                var shimmer = captured as Shimmer?
                if (shimmer == null) {
                    // With View bounds, the bounds lookup below yields null, so a Shimmer built
                    // here always gets null bounds.
                    val bounds = ShimmerBounds.View
                    composer.V(979613674)
                    val theme = composer.k(ShimmerLocals.localShimmerTheme) as ShimmerTheme
                    composer.V(-684261821)
                    // The theme's shimmerWidth goes through M of the x0_2.f local, and the effect
                    // is built from that converted value, not the raw theme field.
                    val shimmerWidthPx = (composer.k(x0_2.f) as Z0.b_2).M(theme.shimmerWidth)
                    composer.V(-1098097399)
                    // Keyed on theme equality as ShimmerTheme.equals defines it, so a new but
                    // equal theme instance keeps the cached effect.
                    val themeChanged = composer.f(theme)
                    var rememberedEffect = composer.K()
                    if (themeChanged || rememberedEffect === emptyMarker) {
                        rememberedEffect = ShimmerEffect(
                            theme.animationSpec,
                            theme.blendMode,
                            theme.rotation,
                            theme.shaderColors,
                            theme.shaderColorStops,
                            shimmerWidthPx
                        )
                        composer.f0(rememberedEffect)
                    }
                    val effect = rememberedEffect as ShimmerEffect
                    composer.p(false)
                    composer.V(-1098086033)
                    // The starter is keyed on the effect through h, so each new ShimmerEffect gets
                    // a fresh AnimateShimmerEffect, and R.d_2.f receives the pair together.
                    val effectChanged = composer.h(effect)
                    var rememberedStarter = composer.K()
                    if (effectChanged || rememberedStarter === emptyMarker) {
                        rememberedStarter = AnimateShimmerEffect(effect, null)
                        composer.f0(rememberedStarter)
                    }
                    val starter = rememberedStarter as Function2<Any?, Any?, Any?>
                    composer.p(false)
                    R.d_2.f(composer, effect, starter)
                    composer.p(false)
                    composer.V(-1425212991)
                    val displayMetrics: DisplayMetrics =
                        (composer.k(AndroidCompositionLocals_androidKt.b) as Context).resources.displayMetrics
                    composer.V(2098761726)
                    // The display metrics are a key here, and only the Window case reads them.
                    val metricsChanged = composer.f(displayMetrics)
                    var rememberedBounds = composer.K()
                    if (metricsChanged || rememberedBounds === emptyMarker) {
                        rememberedBounds = when (bounds) {
                            ShimmerBounds.Window -> k0.d_2(
                                0.0f,
                                0.0f,
                                displayMetrics.widthPixels.toFloat(),
                                displayMetrics.heightPixels.toFloat()
                            )
                            ShimmerBounds.Custom -> k0.d_2.e
                            ShimmerBounds.View -> null
                        }
                        composer.f0(rememberedBounds)
                    }
                    val shimmerBounds = rememberedBounds as k0.d_2?
                    composer.p(false)
                    composer.p(false)
                    composer.V(911749630)
                    // Plain or rather than || makes all three key checks run on every pass, even
                    // after an earlier one reports a change.
                    val shimmerKeysChanged = composer.f(theme) or composer.f(effect) or composer.f(shimmerBounds)
                    var rememberedShimmer = composer.K()
                    if (shimmerKeysChanged || rememberedShimmer === emptyMarker) {
                        rememberedShimmer = Shimmer(theme, effect, shimmerBounds)
                        composer.f0(rememberedShimmer)
                    }
                    shimmer = rememberedShimmer as Shimmer
                    composer.p(false)
                    composer.p(false)
                }
                composer.p(false)
                // The width is converted again from the resolved shimmer's own theme, so a
                // captured Shimmer gets the same conversion as one built above.
                val widthPx = (composer.k(x0_2.f) as Z0.b_2).M(shimmer.theme.shimmerWidth)
                val theme = shimmer.theme
                composer.V(1495422118)
                val rotation = theme.rotation
                // The area depends only on converted width and rotation; a theme change that
                // leaves both unchanged reuses the old ShimmerArea.
                val areaKeysChanged = composer.c(widthPx) or composer.c(rotation)
                var rememberedArea = composer.K()
                if (areaKeysChanged || rememberedArea === emptyMarker) {
                    rememberedArea = ShimmerArea(widthPx, rotation)
                    composer.f0(rememberedArea)
                }
                val area = rememberedArea as ShimmerArea
                composer.p(false)
                composer.V(1495426788)
                // The collector closes over this exact shimmer and area, and R.d_2.g is handed the
                // same two values, so a change in either rebuilds the collector.
                val collectKeysChanged = composer.h(shimmer) or composer.h(area)
                var rememberedCollector = composer.K()
                if (collectKeysChanged || rememberedCollector === emptyMarker) {
                    rememberedCollector = CollectShimmerBounds(shimmer, area, null)
                    composer.f0(rememberedCollector)
                }
                val collector = rememberedCollector as Function2<Any?, Any?, Any?>
                composer.p(false)
                R.d_2.g(area, shimmer, collector, composer)
                composer.V(1495430397)
                // The modifier uses only the shimmer's effect but is keyed on the whole shimmer,
                // so a new Shimmer with an equal effect still rebuilds it.
                val modifierKeysChanged = composer.f(area) or composer.f(shimmer)
                var rememberedModifier = composer.K()
                if (modifierKeysChanged || rememberedModifier === emptyMarker) {
                    rememberedModifier = ShimmerModifier(area, shimmer.effect)
                    composer.f0(rememberedModifier)
                }
                val shimmerModifier = rememberedModifier as ShimmerModifier
                composer.p(false)
                composer.p(false)
                // Only this branch returns a value other than Unit.
                shimmerModifier
            }

            1 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                // When changed masked with 0x11 equals 16 and composer.B() is true, composer.P()
                // runs and no dialog is emitted; the same test guards branches 2, 3, 4, 6 and 8.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val activity = captured as IncompatibleInstallActivity
                    // A null status counts as neither 5 nor 7, so it takes the same path as any
                    // other value.
                    val firstStatus = activity.installStatus.value as Int?
                    val installStatus = activity.installStatus
                    // True only for status 5 or 7; it picks the button text, the confirm behaviour
                    // and the inverted flag passed to the dialog.
                    val isStatusFiveOrSeven = if (firstStatus == null || firstStatus != 5) {
                        val secondStatus = installStatus.value as Int?
                        !(secondStatus == null || secondStatus != 7)
                    } else {
                        true
                    }
                    // Title has one resource for 5 and 7 and another for the rest, while the
                    // message has one each for 5, 7 and the rest; status 7 gives title 2131886705
                    // and message 2131886704.
                    val titleStatus = installStatus.value as Int?
                    val title = y_2.W(
                        if ((titleStatus == null || titleStatus != 5) && (titleStatus == null || titleStatus != 7))
                            2131886706
                        else
                            2131886705,
                        composer
                    )
                    val messageStatus = installStatus.value as Int?
                    val message = y_2.W(
                        if (messageStatus == null || messageStatus != 5) {
                            if (messageStatus == null || messageStatus != 7) 2131886703 else 2131886704
                        } else {
                            2131886702
                        },
                        composer
                    )
                    val buttonText = y_2.W(if (isStatusFiveOrSeven) 2131886520 else 2131886206, composer)
                    val isOtherStatus = !isStatusFiveOrSeven
                    composer.V(1039564598)
                    // The confirm callback is keyed on the flag as well as the activity, so a
                    // status moving between {5, 7} and any other value rebuilds it.
                    val confirmKeysChanged = composer.g(isStatusFiveOrSeven) or composer.h(activity)
                    var rememberedConfirm = composer.K()
                    if (confirmKeysChanged || rememberedConfirm === emptyMarker) {
                        rememberedConfirm = InstallConfirmCallback(isStatusFiveOrSeven, activity)
                        composer.f0(rememberedConfirm)
                    }
                    val onConfirm = rememberedConfirm as qc.a_2
                    composer.p(false)
                    composer.V(1039573940)
                    // Dismiss is keyed only on the activity, since its callback does not depend on
                    // status.
                    val activityChanged = composer.h(activity)
                    var rememberedDismiss = composer.K()
                    if (activityChanged || rememberedDismiss === emptyMarker) {
                        rememberedDismiss = InstallActivityCallback(activity, 1)
                        composer.f0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as qc.a_2
                    composer.p(false)
                    CommonUi.MessageDialog(
                        title,
                        message,
                        buttonText,
                        isOtherStatus,
                        null,
                        onConfirm,
                        onDismiss,
                        null,
                        composer,
                        0,
                        288
                    )
                }
                Unit
            }

            2 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val content = ComposableLambdas.snackbarContent
                    // The captured value is cast to r2 and passed with the shared snackbarContent
                    // lambda; the 390 and 2 flags are passed through as they stand.
                    m0_2.g(captured as r2, null, content, composer, 390, 2)
                }
                Unit
            }

            3 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The inner content is an ActivityContentLambda with kind 5 over this
                    // activity, wrapped by Z.b_2.e under the fixed key 863536369.
                    val activity = captured as CrashActivity
                    m0_2.h(
                        fillModifier,
                        null,
                        0L,
                        0L,
                        null,
                        0.0f,
                        Z.b_2.e(863536369, composer, ActivityContentLambda(activity, 5)),
                        composer,
                        1572870,
                        62
                    )
                }
                Unit
            }

            4 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                }
                Unit
            }

            5 -> {
                val composer = p2 as R.p_2
                // Unlike its neighbours, this branch reads neither p1 nor p3 and has no skip test,
                // so it runs its whole body on every invocation.
                val label = y_2.W(2131886700, composer)
                composer.V(807806591)
                val model = captured as ListingModel
                // The click action is keyed on the model, so a new ListingModel instance yields a
                // new ListingAction.
                val modelChanged = composer.f(model)
                var rememberedAction = composer.K()
                if (modelChanged || rememberedAction === emptyMarker) {
                    rememberedAction = ListingAction(model, 2)
                    composer.f0(rememberedAction)
                }
                val onClick = rememberedAction as qc.a_2
                composer.p(false)
                y_2.c(null, label, null, null, null, null, onClick, composer, 0, 61)
                Unit
            }

            6 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val state = captured as R0_2
                    val text: String
                    // Expiry is tested twice, once for the text and once for the colour, each
                    // reading state.value afresh.
                    if (CommonUi.isExpired((state.value as CountdownState).millis)) {
                        composer.V(632746582)
                        text = y_2.W(2131886644, composer)
                        composer.p(false)
                    } else {
                        composer.V(632836854)
                        // Formatting at UTC ties the digits to millis alone, so the device time
                        // zone cannot shift the minutes shown.
                        val millis = (state.value as CountdownState).millis
                        // mm:ss drops hours: 125000 ms shows 02:05, and so does 3725000 ms.
                        text = y_2.X(
                            2131886645,
                            arrayOf<Any>(
                                DateTimeFormatter.ofPattern("mm:ss")
                                    .format(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalTime())
                            ),
                            composer
                        )
                        composer.p(false)
                    }
                    val style: J_2 = (composer.k(w3_2.b) as v3_2).i
                    composer.V(20420737)
                    // Expired countdowns take the colour from the Y_2.a local; running ones use
                    // the fixed L_2.d constant.
                    val color = if (CommonUi.isExpired((state.value as CountdownState).millis))
                        (composer.k(Y_2.a) as W_2).f()
                    else
                        L_2.d(4283916688L)
                    composer.p(false)
                    u3.b(
                        text,
                        null,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )
                }
                Unit
            }

            7 -> {
                val scope = p1 as x_2
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                // If the low two bits of changed are 0, the scope's own state is folded in as 4
                // when composer.f(scope) reports a change, else 2; changed 16 with an unchanged
                // scope gives 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                // Only dirty 18 after masking with 0x13 can skip; otherwise the image is drawn
                // with its height set to scope.b() divided by 1.78, so a width of 356 gives 200.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                } else {
                    // Height follows the available width at a 1.78 aspect ratio.
                    val modifier: p_2 = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.a,
                        sc.a_2.K(scope.b() / 1.78f)
                    )
                    // Whatever o_2.w0 returns for the card's media is cast to a nullable
                    // MediaItem, and a null one passes a null imageUrl to RemoteImage.
                    val media = o_2.w0((captured as AppCard).media) as MediaItem?
                    val imageUrl = media?.imageUrl
                    // The radius fills the first two corner arguments of H.e_2.b, and the last two
                    // get 0.
                    val cornerRadius = 8f
                    RemoteImages.RemoteImage(
                        modifier,
                        null,
                        null,
                        H.e_2.b(cornerRadius, cornerRadius, 0.0f, 0.0f, 12),
                        null,
                        null,
                        0L,
                        imageUrl,
                        composer,
                        0,
                        118
                    )
                }
                Unit
            }

            else -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // This branch handles every kind outside 0 to 7, negative kinds included.
                    val item = captured as NavigationItem
                    val badgeCount = item.badgeCount
                    // A null badgeCount emits nothing at all, not even an empty badge.
                    if (badgeCount != null) {
                        val count = badgeCount.toInt()
                        // item.badgeOffset is the fourth float argument to a_2.m, with the other
                        // three 0, and the result goes to c_2.h with 20.
                        val modifier: p_2 = androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.a_2.m(
                                e0.m_2.b,
                                0.0f,
                                0.0f,
                                0.0f,
                                item.badgeOffset,
                                7
                            ),
                            20
                        )
                        W0_2.a(sc.a_2.F(count, composer), modifier, 0L, composer, 48, 8)
                    }
                }
                Unit
            }
        }
    }
}
