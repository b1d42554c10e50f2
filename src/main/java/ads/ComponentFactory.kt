/*
 * Builds a value chosen by the id fixed at construction, so one function type can hand out many
 * unrelated defaults. Ids 0–15 give plain defaults: Unit, false, null, theme, style and dimension
 * holders, and marker objects. Ids 20–21 give Compose mutable Boolean states. Ids 16–19, 22–24 and
 * every other id give kotlinx serialization serializers for sealed hierarchies and their object
 * subtypes. Instances share no state, and each branch that calls a constructor or mutableStateOf
 * makes a new object per call, so a caller that needs one shared instance must keep the result.
 * The suppression lets the file reach declarations that are not normally visible from outside
 * their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import defaults.BlankValue
import defaults.EmptyValue
import defaults.NoValue
import defaults.NullValue
import defaults.UnsetValue
import dimens.AppDimens
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import market.ruplay.store.core.data.responses.ShowcaseResponse
import market.ruplay.store.core.data.responses.ShowcaseResponseLegacy
import market.ruplay.store.models.CompilationBgType
import market.ruplay.store.models.ModelDefaults
import state.HostState
import theme.AppColors
import theme.AppStyle
import theme.AppStyles
import app.theme.AppTypography

// Supplies default values, states and serializers, selected by id
class ComponentFactory(private val id: Int) : () -> Any? {

    /**
     * Any id that no branch names, including negative ids and ids above 24, falls to the else
     * branch and returns the legacy Unknown object serializer instead of failing.
     */
    override fun invoke(): Any? = when (id) {
        0 -> Unit
        1 -> false
        2 -> ModelDefaults.Empty
        3 -> AppStyles(AppStyle.Default, AppStyle.Default)
        4 -> AppColors()
        // A single TextStyle.Default value fills all nine AppTypography slots.
        5 -> {
            val style = TextStyle.Default
            AppTypography(style, style, style, style, style, style, style, style, style)
        }
        6 -> AppDimens.Default
        7 -> HostState()
        // Id 8 is the branch that returns null, which is why the return type is Any?.
        8 -> null
        9 -> EmptyValue
        10 -> NoValue
        11 -> NullValue
        12 -> UnsetValue
        13 -> BlankValue
        14 -> NoValue.Alternate
        // Gives the same result as id 0.
        15 -> Unit
        // The library pairs each class with the serializer at the same index. Both arrays must
        // keep the same order and length. The serial names given to the object serializers are the
        // type values written and matched during polymorphic encoding, so renaming one changes the
        // encoded format. The trailing empty array means the base class has no annotations.
        16 -> SealedClassSerializer(
            "market.ruplay.store.models.CompilationBgType",
            CompilationBgType::class,
            arrayOf<KClass<out CompilationBgType>>(
                CompilationBgType.Center::class,
                CompilationBgType.TopLeft::class,
                CompilationBgType.TopRight::class
            ),
            arrayOf<KSerializer<out CompilationBgType>>(
                ObjectSerializer(
                    "market.ruplay.store.models.CompilationBgType.Center",
                    CompilationBgType.Center,
                    arrayOf()
                ),
                ObjectSerializer(
                    "market.ruplay.store.models.CompilationBgType.TopLeft",
                    CompilationBgType.TopLeft,
                    arrayOf()
                ),
                ObjectSerializer(
                    "market.ruplay.store.models.CompilationBgType.TopRight",
                    CompilationBgType.TopRight,
                    arrayOf()
                )
            ),
            arrayOf()
        )
        // Ids 17–19 return serializers equal to those nested in id 16, but each call builds a
        // separate instance.
        17 -> ObjectSerializer(
            "market.ruplay.store.models.CompilationBgType.Center",
            CompilationBgType.Center,
            arrayOf()
        )
        18 -> ObjectSerializer(
            "market.ruplay.store.models.CompilationBgType.TopLeft",
            CompilationBgType.TopLeft,
            arrayOf()
        )
        19 -> ObjectSerializer(
            "market.ruplay.store.models.CompilationBgType.TopRight",
            CompilationBgType.TopRight,
            arrayOf()
        )
        // Each call creates a new state, starting at true for id 20 and at false for id 21.
        20 -> mutableStateOf(true)
        21 -> mutableStateOf(false)
        // Covers nine subtypes. Eight use their own generated serializer(), and Unknown, an
        // object, is wrapped in an ObjectSerializer with its full serial name.
        22 -> SealedClassSerializer(
            "market.ruplay.store.core.data.responses.ShowcaseResponse",
            ShowcaseResponse::class,
            arrayOf<KClass<out ShowcaseResponse>>(
                ShowcaseResponse.Banner::class,
                ShowcaseResponse.BannerScreenshot::class,
                ShowcaseResponse.BannerAdvertising::class,
                ShowcaseResponse.Compilation::class,
                ShowcaseResponse.AppsSuper::class,
                ShowcaseResponse.Apps::class,
                ShowcaseResponse.Advertising::class,
                ShowcaseResponse.Category::class,
                ShowcaseResponse.Unknown::class
            ),
            arrayOf<KSerializer<out ShowcaseResponse>>(
                ShowcaseResponse.Banner.serializer(),
                ShowcaseResponse.BannerScreenshot.serializer(),
                ShowcaseResponse.BannerAdvertising.serializer(),
                ShowcaseResponse.Compilation.serializer(),
                ShowcaseResponse.AppsSuper.serializer(),
                ShowcaseResponse.Apps.serializer(),
                ShowcaseResponse.Advertising.serializer(),
                ShowcaseResponse.Category.serializer(),
                ObjectSerializer(
                    "market.ruplay.store.core.data.responses.ShowcaseResponse.Unknown",
                    ShowcaseResponse.Unknown,
                    arrayOf()
                )
            ),
            arrayOf()
        )
        // The standalone serializer for the Unknown object, matching the one nested in id 22.
        23 -> ObjectSerializer(
            "market.ruplay.store.core.data.responses.ShowcaseResponse.Unknown",
            ShowcaseResponse.Unknown,
            arrayOf()
        )
        // The legacy hierarchy has three subtypes. Its Unknown serializer is also what the else
        // branch returns.
        24 -> SealedClassSerializer(
            "market.ruplay.store.core.data.responses.ShowcaseResponseLegacy",
            ShowcaseResponseLegacy::class,
            arrayOf<KClass<out ShowcaseResponseLegacy>>(
                ShowcaseResponseLegacy.Banners::class,
                ShowcaseResponseLegacy.Compilations::class,
                ShowcaseResponseLegacy.Unknown::class
            ),
            arrayOf<KSerializer<out ShowcaseResponseLegacy>>(
                ShowcaseResponseLegacy.Banners.serializer(),
                ShowcaseResponseLegacy.Compilations.serializer(),
                ObjectSerializer(
                    "market.ruplay.store.core.data.responses.ShowcaseResponseLegacy.Unknown",
                    ShowcaseResponseLegacy.Unknown,
                    arrayOf()
                )
            ),
            arrayOf()
        )
        else -> ObjectSerializer(
            "market.ruplay.store.core.data.responses.ShowcaseResponseLegacy.Unknown",
            ShowcaseResponseLegacy.Unknown,
            arrayOf()
        )
    }
}
