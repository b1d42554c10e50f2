/*
 * Gathers stateless helpers used by UI code. They cover merging foreground styles; converting
 * between px, dp and sp through a ScreenDensity, using ScaleConverters at larger font scales;
 * building strings and small maps; composer group bookkeeping; and coloring the system bars. The
 * functions keep no state of their own. The bar helpers read SystemBarDefaults.transform on each
 * call and write to the controller's window and insets appearance.
 */
package app.ui.utils

import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import app.appearance.BarAppearance
import app.blocks.Spacers
import app.flows.ValueFlow
import app.fontscale.ScaleConverters
import app.geometry.PxDimensions
import app.graphics.ColorUtils
import app.graphics.ColorValue
import app.holders.Holder
import app.holders.HolderLambda
import app.injection.ValueProvider
import app.lazyvalues.LazyValue
import app.lazyvalues.LazyValues
import app.modifiers.UiModifier
import app.motion.MotionSpec
import app.navigation.NavEntry
import app.packing.DimensionPacking
import app.parsing.ParseContext
import app.parsing.ParseResult
import app.runtime.SlotComposer
import app.state.FlowStates
import app.systemui.BarController
import app.systemui.SystemBarDefaults
import app.textstyle.BrushForegroundStyle
import app.textstyle.ForegroundStyle
import app.textstyle.StyleLambda
import app.units.DpDimensions
import app.units.ScreenDensity
import app.units.TextSize
import app.units.TextSizeType
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

object ViewUtils {

    /**
     * When both styles are brushes, the next brush is kept, and a NaN alpha in it is replaced by
     * the number StyleLambda(current, 0) yields. If only one is a brush, that one wins in either
     * order; otherwise next.orElse decides, with StyleLambda(current, 1) as fallback.
     */
    fun resolveBrush(current: ForegroundStyle, next: ForegroundStyle): ForegroundStyle = when {
        next is BrushForegroundStyle && current is BrushForegroundStyle ->
            BrushForegroundStyle(
                next.brush,
                if (next.alpha.isNaN()) (StyleLambda(current, 0).invoke() as Number).toFloat() else next.alpha,
            )
        next is BrushForegroundStyle -> next
        current is BrushForegroundStyle -> current
        else -> next.orElse(StyleLambda(current, 1))
    }

    /**
     * Any infinite result, positive or negative, becomes Int.MAX_VALUE; finite values round half
     * up, so 2.5 gives 3.
     */
    fun dpToPxInt(density: ScreenDensity, dp: Float): Int =
        density.toPx(dp).let { if (it.isInfinite()) Int.MAX_VALUE else Math.round(it) }

    /**
     * The check throws IllegalStateException unless the packed unit type matches the required one.
     */
    fun spToDp(sp: Long, density: ScreenDensity): Float {
        check(TextSizeType.isSame(TextSize.type(sp), 4294967296L)) { "Only Sp can convert to Px" }
        // At font scale 1.03 or above, a converter for that scale is used when one exists;
        // otherwise, and below that scale, the value is multiplied linearly, e.g. scale 0.9 and
        // value 10 give 9.0.
        if (density.fontScale >= 1.03f) {
            val converter = ScaleConverters.forScale(density.fontScale)
            val value = TextSize.value(sp)
            return if (converter == null) density.fontScale * value else converter.spToDp(value)
        }
        val value = TextSize.value(sp)
        return density.fontScale * value
    }

    // 9205357640488583168L marks an unspecified packed size.
    fun pxSizeToDpSize(size: Long, density: ScreenDensity): Long =
        if (size != 9205357640488583168L) {
            // Width and height are unpacked, each converted through pxToDp, and packed again as a
            // dp size.
            DimensionPacking.packDp(
                density.pxToDp(PxDimensions.width(size)),
                density.pxToDp(PxDimensions.height(size)),
            )
        } else 9205357640488583168L

    /**
     * Converts in two steps, sp to dp with density.spToDp and then dp to px with toPx, after the
     * same unit check as spToDp.
     */
    fun spToDpToPx(sp: Long, density: ScreenDensity): Float {
        check(TextSizeType.isSame(TextSize.type(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return density.toPx(density.spToDp(sp))
    }

    /**
     * Mirror of pxSizeToDpSize: each dimension goes through toPx, and the unspecified marker
     * passes through unchanged.
     */
    fun dpSizeToPx(dpSize: Long, density: ScreenDensity): Long = if (dpSize != 9205357640488583168L) {
        io.ktor.utils.io.internal.o_2.a(
            density.toPx(DpDimensions.width(dpSize)),
            density.toPx(DpDimensions.height(dpSize)),
        )
    } else 9205357640488583168L

    fun dpToSp(density: ScreenDensity, dp: Float): Long {
        // Inverse of spToDp: a converter is used when available at high scale; otherwise dp is
        // divided by the scale, so 18 at scale 1.5 gives 12.
        val scaled = if (density.fontScale >= 1.03f) {
            ScaleConverters.forScale(density.fontScale)?.dpToSp(dp) ?: (dp / density.fontScale)
        } else (dp / density.fontScale)

        return android.support.v4.media.session.b_2.L(scaled, 4294967296L)
    }

    /**
     * Only the first count goes through a helper call; the other three counts are added unchanged.
     */
    fun varintSize(
        fixed32Count: Int,
        fixed64Count: Int,
        lengthDelimitedCount: Int,
        varintCount: Int,
    ): Int = androidx.datastore.preferences.protobuf.j_2.M(fixed32Count) + fixed64Count + lengthDelimitedCount + varintCount

    /**
     * Each null check throws NullPointerException naming the given parameter name, and begin runs
     * only after both pass.
     */
    fun beginChecked(context: ParseContext, contextName: String, json: JSONObject, jsonName: String): ParseResult {
        Intrinsics.checkNotNullParameter(context, contextName)
        Intrinsics.checkNotNullParameter(json, jsonName)
        return context.begin()
    }

    /**
     * The group is closed before the flow is collected, and the current value of the collected
     * state is returned.
     */
    fun endGroupAndCollect(
        composer: SlotComposer,
        flag: Boolean,
        flow: ValueFlow,
        transform: (Any?) -> Any?,
        collectComposer: SlotComposer,
    ): Any? {
        composer.endGroup(flag)
        return FlowStates.collect(flow, transform, collectComposer).value
    }

    /**
     * Places the spacer, then opens a group keyed by key and reads its remembered value; the
     * caller must close that group later.
     */
    fun spacerThenRemembered(modifier: UiModifier, size: Float, composer: SlotComposer, key: Int): Any? {
        Spacers.place(composer, androidx.compose.foundation.layout.c_2.c(modifier, size))
        composer.startGroup(key)
        return composer.rememberedValue()
    }

    /**
     * In these string helpers, StringBuilder writes a null argument as "null", so prefixUri(null,
     * "u=") gives "u=null".
     */
    fun prefixLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

    fun prefixUri(uri: Uri?, prefix: String): String = StringBuilder(prefix).append(uri).toString()

    fun describeFragment(prefix: String, fragment: Fragment?, suffix: String?): String =
        StringBuilder(prefix).append(fragment).append(suffix).toString()

    fun appendLongAndSuffix(builder: StringBuilder, value: Long, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun builderOf(text: String?): StringBuilder = StringBuilder().append(text)

    /**
     * Returns a mutable map with one entry; HashMap accepts a null type as the key.
     */
    fun singleProviderMap(type: Class<*>?, provider: ValueProvider?): HashMap<Class<*>?, ValueProvider?> {
        val map = HashMap<Class<*>?, ValueProvider?>()
        map[type] = provider
        return map
    }

    /**
     * Copies the map before wrapping it, so later changes to the argument do not show, and the
     * result rejects changes.
     */
    fun immutableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> = Collections.unmodifiableMap(HashMap(map))

    fun lazyHolder(holder: Holder, mode: Int): LazyValue = LazyValues.create(HolderLambda(holder, mode))

    /**
     * Closes three groups in argument order.
     */
    fun endGroups(composer: SlotComposer, first: Boolean, second: Boolean, third: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
    }

    fun checkArguments(number: Number, target: MotionSpec, targetName: String, entry: NavEntry, entryName: String) {
        number.toInt()
        Intrinsics.checkNotNullParameter(target, targetName)
        Intrinsics.checkNotNullParameter(entry, entryName)
    }

    /**
     * Multiplies before an integer division that truncates: value 7, multiplier 3, divisor 2 and
     * offset 1 give 21 / 2 = 10, plus 1 is 11.
     */
    fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int = value * multiplier / divisor + offset

    fun setNavigationBarColor(controller: BarController, color: Long, darkIcons: Boolean) {
        val transform = SystemBarDefaults.transform
        val insets = controller.insets
        // The icon request is made before the color is chosen, so the later hasDarkNavigationIcons
        // check shows whether it took effect.
        if (insets != null) {
            (insets.appearance as BarAppearance).setDarkNavigationIcons(darkIcons)
        }
        val window = controller.window
        // Contrast enforcement is switched off only on API 29 and above, so the chosen color is
        // not altered by the system there.
        if (Build.VERSION.SDK_INT >= 29 && window != null) {
            window.isNavigationBarContrastEnforced = false
        }
        if (window != null) {
            // Dark icons that could not be applied get a transformed color instead.
            window.navigationBarColor = ColorUtils.toArgb(
                if (darkIcons && (insets == null || !(insets.appearance as BarAppearance).hasDarkNavigationIcons())) {
                    (transform.invoke(ColorValue(color)) as ColorValue).value
                } else color
            )
        }
    }

    /**
     * Same flow as setNavigationBarColor but for the status bar, with no contrast step.
     */
    fun setStatusBarColorDefault(controller: BarController, color: Long, darkIcons: Boolean, mask: Int) {
        var useDarkIcons = darkIcons
        // Without an explicit value, light colors get dark icons.
        if ((mask and 2) != 0) {
            // Bit 2 of mask overrides darkIcons: a color with luminance 0.8 gets dark icons, and
            // one with 0.3 gets light icons.
            useDarkIcons = ColorUtils.luminance(color) > 0.5f
        }
        val transform = SystemBarDefaults.transform
        val insets = controller.insets
        if (insets != null) {
            (insets.appearance as BarAppearance).setDarkStatusIcons(useDarkIcons)
        }
        val window = controller.window
        if (window != null) {
            window.statusBarColor = ColorUtils.toArgb(
                if (useDarkIcons && (insets == null || !(insets.appearance as BarAppearance).hasDarkStatusIcons())) {
                    (transform.invoke(ColorValue(color)) as ColorValue).value
                } else color
            )
        }
    }
}
