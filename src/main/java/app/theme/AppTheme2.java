/*
 * Builds the theme's shared colour values once, when the class initialises: a composition local
 * backed by a ComponentFactory, a light and a dark ColorPalette, and two ContentColor sets that
 * PanelContentLambda chooses between by the theme's dark flag. Every field is a static final
 * assigned in the static block, so all readers share the same instances. Each palette and colour
 * set is built from a long positional list of literal colours, so an edit must keep every argument
 * in its own slot.
 */
package app.theme;

import app.state.ContentColor;
import app.state.ContentColorKey;

import runtime.ProvidableCompositionLocal;

import ads.ComponentFactory;

import graphics.Color;
import graphics.ColorDefaults;

/**
 * Abstract and holding only static state, so it is used through its fields rather than as an
 * object.
 */
public abstract class AppTheme2 {
    /**
     * Its default comes from the factory built with argument 4; LocalSpacing follows the same
     * pattern with argument 5.
     */
    public static final ProvidableCompositionLocal localColors;
    public static final ColorPalette lightColors;
    public static final ColorPalette darkColors;
    public static final ContentColor titleTextStyle;
    public static final ContentColor labelTextStyle;

    static {
        ComponentFactory accessor = new ComponentFactory(4);

        ProvidableCompositionLocal localColors2 = new ProvidableCompositionLocal(accessor);
        localColors = localColors2;

        // The light and dark palettes share their first two colours and differ in most later
        // slots. A slot may hold a Color, ColorDefaults.EMPTY or a bare 0L, and each list ends
        // with two plain integers.
        ColorPalette lightColors2 = new ColorPalette(Color.fromLong(4284251118L), Color.fromLong(4286684153L), Color.fromLong(4278207692L), Color.fromLong(4294506490L), Color.fromLong(4294243832L), Color.fromLong(4286677396L), Color.fromLong(4280887599L), Color.fromLong(4286085255L), Color.fromLong(4288914357L), Color.fromInt(505951821), Color.fromLong(4285571625L), Color.fromLong(4294967295L), Color.fromLong(4283726066L), ColorDefaults.EMPTY, Color.fromInt(503316480), Color.fromInt(-1644826), Color.fromLong(4288848820L), Color.fromLong(4280887599L), Color.fromLong(4280887599L), Color.fromLong(4286085255L), Color.fromLong(4286085255L), Color.fromLong(4293585650L), Color.fromLong(4293585650L), Color.fromLong(4288848820L), Color.fromLong(4286677396L), Color.fromLong(4279637532L), Color.fromLong(4281883870L), 0L, ColorDefaults.EMPTY, Color.fromLong(4280887599L), Color.fromLong(4288914357L), 0L, Color.fromLong(4294506745L), Color.fromLong(4288192424L), Color.fromLong(4294506745L), ColorDefaults.EMPTY, ColorDefaults.EMPTY, Color.fromLong(4294243832L), Color.fromLong(4293784063L), Color.fromLong(4294638076L), Color.fromLong(4294441209L), Color.fromLong(4291217112L), Color.fromLong(4294506490L), ColorDefaults.EMPTY, Color.fromLong(4294506745L), -2013265920, 0);
        lightColors = lightColors2;

        ColorPalette darkColors2 = new ColorPalette(Color.fromLong(4284251118L), Color.fromLong(4286684153L), Color.fromLong(4284251118L), Color.fromInt(344564479), Color.fromLong(4282927189L), Color.fromLong(4290098632L), Color.fromLong(4293059309L), Color.fromLong(2164260863L), Color.fromLong(4288914357L), Color.fromInt(505951821), Color.fromLong(4285571625L), Color.fromLong(4294967295L), Color.fromLong(4287210239L), ColorDefaults.EMPTY, Color.fromInt(503316480), Color.fromLong(4283650904L), Color.fromLong(4288914357L), ColorDefaults.EMPTY, Color.fromLong(4293059309L), Color.fromLong(4286085255L), Color.fromLong(4291217112L), Color.fromLong(4283650904L), Color.fromInt(872415231), Color.fromLong(4288848820L), Color.fromLong(4286677396L), Color.fromLong(4279637532L), Color.fromLong(4281883870L), Color.fromLong(4286677396L), Color.fromLong(4280296494L), 0L, Color.fromLong(4288914357L), Color.fromLong(4280954943L), Color.fromLong(4280428340L), Color.fromLong(4287139993L), Color.fromLong(4278981149L), Color.fromLong(4279836460L), Color.fromLong(4280954943L), Color.fromLong(4280428340L), Color.fromInt(445227775), Color.fromLong(4278981149L), Color.fromLong(4280954944L), Color.fromLong(4282862422L), Color.fromLong(4280954943L), Color.fromLong(4279836460L), Color.fromLong(4278981149L), 536870912, 0);
        darkColors = darkColors2;

        // Built through ContentColorKey.build from eight colours and the integer 2328.
        // labelTextStyle below instead calls the ContentColor constructor with twelve values and
        // false, so the two sets are not edited the same way.
        ContentColor titleTextStyle2 = ContentColorKey.build(Color.fromLong(4278207692L), Color.fromInt(441743602), Color.fromLong(4294914651L), Color.fromLong(4294309367L), Color.fromLong(4291568162L), Color.fromLong(4294967295L), Color.fromLong(4280887599L), Color.fromLong(4286677396L), 2328);
        titleTextStyle = titleTextStyle2;

        ContentColor labelTextStyle2 = new ContentColor(Color.fromLong(4287210239L), Color.fromInt(445227775), Color.fromLong(4294931343L), Color.fromLong(4294931343L), Color.fromLong(4278981149L), Color.fromLong(4279836460L), Color.fromLong(4294920754L), Color.fromLong(4294967295L), ColorDefaults.DEFAULT, Color.fromLong(4293059309L), Color.fromLong(4288914357L), ColorDefaults.EMPTY, false);
        labelTextStyle = labelTextStyle2;
    }
}
