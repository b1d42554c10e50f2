/*
 * A composable body whose outer instance binds LocalSpacing to the theme's appTypography and
 * composes a fresh index-0 instance inside that binding. The index-0 instance remembers an
 * animated alpha starting at 1.0 and starts an effect that drives it with userRate and state. It
 * then draws a Surface with the theme's content colours, a typography set and the corner shapes
 * around ContentLambda. The outer instance copies all its fields into the inner one, so both share
 * the same theme, rate, state, content and view model.
 */
package app.theme;

import text.TextStyle;

import app.state.ContentColor;
import app.state.SurfaceComposable;
import app.state.ThemeColors;

import runtime.Composables;
import runtime.Composer;
import runtime.Empties;
import runtime.MutableState;
import runtime.NoValue;
import runtime.ProvidableCompositionLocal;

import font.FontFamily;
import font.FontItem;
import app.fonts.FontWeight;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import palette.PaletteLocals;

import app.collections2.ArrayUtils;

import collections.Unit;

import functions.Function2;

import animation.AnimatableFloat;
import animation.ProductJsonSerializer;
import animation.UserRate;

import androidx.appcompat.app.FontResources;

import android.support.v4.media.session.TextUnits;

public final class PanelContentLambda implements Function2 {
    public final int index;
    public final Theme theme;
    public final UserRate userRate;
    public final MutableState state;
    public final ComposableLambda content;
    public final HomeViewModel viewModel;

    public PanelContentLambda(Theme theme, UserRate userRate, MutableState mutableState, ComposableLambda content, HomeViewModel viewModel, int i) {
        this.index = i;
        this.theme = theme;
        this.userRate = userRate;
        this.state = mutableState;
        this.content = content;
        this.viewModel = viewModel;
    }

    // index 0 builds the themed panel, any other index wraps it in the spacing local
    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return Unit.INSTANCE, whether they composed or skipped.
        Unit $dirty2 = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer $composer = (Composer) obj;
                Unit unit2 = $dirty2;
                // Skip check: if obj2 is 6, then 6 & 3 is 2, so when the composer also reports
                // skipping, the whole body is skipped and the previous output kept; any other
                // low-bit value composes again.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    $composer.startReplaceableGroup(-402653097);
                    // The first composition finds Empties.EMPTY and stores a new AnimatableFloat
                    // at 1.0; later compositions get that same instance back, so the animation's
                    // progress survives recomposition.
                    Object sourceInformation = $composer.rememberedValue();
                    NoValue empty = Empties.EMPTY;
                    if (sourceInformation == empty) {
                        sourceInformation = ProductJsonSerializer.create(1.0f);
                        $composer.updateRememberedValue(sourceInformation);
                    }
                    AnimatableFloat alpha = (AnimatableFloat) sourceInformation;
                    $composer.endReplaceableGroup(false);
                    Boolean bool = Boolean.TRUE;
                    $composer.startReplaceableGroup(-402650494);
                    // The effect lambda is rebuilt only when alpha changes or nothing is stored
                    // yet; a change to userRate or state alone does not rebuild it, because only
                    // alpha is checked.
                    boolean changed = $composer.changed(alpha);
                    Object sourceInformation2 = $composer.rememberedValue();
                    MutableState onSelect = this.state;
                    if (changed || sourceInformation2 == empty) {
                        sourceInformation2 = new AnimateLambda(alpha, this.userRate, onSelect, null);
                        $composer.updateRememberedValue(sourceInformation2);
                    }
                    Function2 bind = (Function2) sourceInformation2;
                    $composer.endReplaceableGroup(false);
                    // Keyed on the constant Boolean.TRUE, whose value never changes between
                    // compositions.
                    Composables.keyedEffect($composer, bool, bind);
                    // Dark theme takes labelTextStyle and light theme takes titleTextStyle, both
                    // built in AppTheme2's static initializer.
                    ContentColor base = this.theme.isDarkTheme ? AppTheme2.labelTextStyle : AppTheme2.titleTextStyle;
                    ProvidableCompositionLocal accessor = LocalSpacing.localSpacing;
                    $composer.startReplaceableGroup(-919073772);
                    // Four fonts, each a resource id paired with a weight (light, medium, regular,
                    // semi-bold), are combined into one FontFamily.
                    FontItem fontItem = FontResources.font(2131296259, FontWeight.LIGHT_FONT);
                    FontWeight fontWeight = FontWeight.MEDIUM_FONT;
                    FontItem fontItem2 = FontResources.font(2131296260, fontWeight);
                    FontWeight fontWeight2 = FontWeight.REGULAR_FONT;
                    FontWeight fontWeight3 = FontWeight.SEMI_BOLD_FONT;
                    // Twelve text styles run from 36 to 12 sp, all with letter spacing -0.35 sp
                    // except the second 13 sp medium style, which uses -0.4. Four read their
                    // colour from PaletteLocals.current: title colour for the 28, 24 and 20 sp
                    // styles and subtitle colour for the first 14 sp style. The rest pass 0L, and
                    // they also use a different trailing flag from those four.
                    ThemeColors themeColors = new ThemeColors(new FontFamily(ArrayUtils.toList(new FontItem[]{fontItem, fontItem2, FontResources.font(2131296261, fontWeight2), FontResources.font(2131296262, fontWeight3)})), new TextStyle(0L, TextUnits.sp(36), fontWeight2, TextUnits.spOf(-0.35d), 0, 0L, 16777081), new TextStyle(PaletteLocals.current($composer).titleColor, TextUnits.sp(28), fontWeight3, TextUnits.spOf(-0.35d), 0, 0L, 16777080), new TextStyle(PaletteLocals.current($composer).titleColor, TextUnits.sp(24), fontWeight3, TextUnits.spOf(-0.35d), 0, 0L, 16777080), new TextStyle(PaletteLocals.current($composer).titleColor, TextUnits.sp(20), fontWeight3, TextUnits.spOf(-0.35d), 0, 0L, 16777080), new TextStyle(0L, TextUnits.sp(18), fontWeight3, TextUnits.spOf(-0.35d), 0, 0L, 16777081), new TextStyle(0L, TextUnits.sp(17), fontWeight3, TextUnits.spOf(-0.35d), 0, 0L, 16777081), new TextStyle(0L, TextUnits.sp(13), fontWeight, TextUnits.spOf(-0.35d), 0, 0L, 16777081), new TextStyle(PaletteLocals.current($composer).subtitleColor, TextUnits.sp(14), fontWeight2, TextUnits.spOf(-0.35d), 0, 0L, 16777080), new TextStyle(0L, TextUnits.sp(14), fontWeight2, TextUnits.spOf(-0.35d), 0, 0L, 16777081), new TextStyle(0L, TextUnits.spOf(13.5d), fontWeight2, TextUnits.spOf(-0.35d), 0, 0L, 16777081), new TextStyle(0L, TextUnits.sp(13), fontWeight, TextUnits.spOf(-0.4d), 0, 0L, 16777081), new TextStyle(0L, TextUnits.sp(12), fontWeight2, TextUnits.spOf(-0.35d), 0, 0L, 16777081), 8192);
                    $composer.endReplaceableGroup(false);
                    // ContentLambda with index 0 gets the same remembered alpha and state as the
                    // effect above, plus the caller's content and the view model.
                    SurfaceComposable.Surface(base, themeColors, CornerShapes.cornerShapes, ComposableLambdas.create(1652312107, $composer, new ContentLambda(alpha, onSelect, this.content, this.viewModel, 0)), $composer, 3072);
                }
                return unit2;
            default:
                Composer composer2 = (Composer) obj;
                Unit unit3 = $dirty2;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Builds a new index-0 instance with identical fields, so the themed panel
                    // composes with LocalSpacing bound to the theme's appTypography.
                    Composables.provideLocals(LocalSpacing.localSpacing.provides(this.theme.appTypography), ComposableLambdas.create(1165354071, composer2, new PanelContentLambda(this.theme, this.userRate, this.state, this.content, this.viewModel, 0)), composer2, 56);
                }
                return unit3;
        }
    }
}
