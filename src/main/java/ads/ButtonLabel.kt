/*
 * Renders one text label whose look depends on kind, as the content lambda of a composable that
 * receives a scope, the composer and change flags. Kinds 0 and 2 draw bold text with TextAlign(3)
 * in the theme's button style. Kind 1 draws the text in that style with the default weight and
 * alignment. Every other kind draws padded text in the AppTheme2 menu text color. Each branch
 * first checks whether it can skip.
 */
package ads

import androidx.compose.foundation.layout.a_2
import app.fonts.FontWeight
import app.state.TextComposable
import app.state.ThemeColors
import app.state.ThemeColorsKey
import runtime.Composer
import style.TextAlign
import app.theme.AppTheme2
import theme.AppTheme2Colors
import app.filter.ModifierCompanion

// Text-only content for buttons (kinds 0 to 2) and dropdown menu items (any other kind).
class ButtonLabel(
    private val text: String,
    private val kind: Int
) : Function3<Any, Composer, Int, Unit> {
    /**
     * The scope argument is never read, so the output depends only on text, kind and the composer.
     */
    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Skips only when the flags masked with 0x11 equal 16 and the composer reports it
                // may skip. For example, flags 16 gives 16 and can skip, while flags 17 gives 17
                // and always draws.
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val style = (composer.consume(ThemeColorsKey.local) as ThemeColors).buttonStyle
                    val fontWeight = FontWeight.bold
                    val textAlign = TextAlign(3)
                    TextComposable.text(
                        text, null, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                        style, composer, 196608, 0, 64990
                    )
                }
            }

            1 -> {
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val style = (composer.consume(ThemeColorsKey.local) as ThemeColors).buttonStyle
                    TextComposable.text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65534
                    )
                }
            }

            // Renders exactly as kind 0 does, so a change to one of these two branches leaves the
            // other as it was.
            2 -> {
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val style = (composer.consume(ThemeColorsKey.local) as ThemeColors).buttonStyle
                    val fontWeight = FontWeight.bold
                    val textAlign = TextAlign(3)
                    TextComposable.text(
                        text, null, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                        style, composer, 196608, 0, 64990
                    )
                }
            }

            else -> {
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = a_2.k(ModifierCompanion.instance, 8f, 0.0f, 2)
                    // The AppTheme2 lookup sits in its own replace group, which end(false) closes
                    // right after, and only menuTextColor is taken from it.
                    composer.startReplaceGroup(325285461)
                    val colors = composer.consume(AppTheme2.local) as AppTheme2Colors
                    composer.end(false)
                    val color = colors.menuTextColor
                    TextComposable.text(
                        text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 131064
                    )
                }
            }
        }
    }
}
