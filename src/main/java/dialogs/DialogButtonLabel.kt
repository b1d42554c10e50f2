/*
 * Draws one upper-cased string resource through u3.b, with the text style taken from field k of
 * the composer.k(w3_2.b) value. Variant 0 picks one resource, and every other variant, such as
 * CONFIRM's 1, picks the other.
 */
package dialogs

import N.u3
import N.v3_2
import N.w3_2
import R.p_2
import java.util.Locale

/** Upper-case label text shown inside a dialog's text button. */
class DialogButtonLabel(val variant: Int) : qc.f_2 {

    companion object {
        @JvmField
        val CANCEL = DialogButtonLabel(0)

        @JvmField
        val CONFIRM = DialogButtonLabel(1)
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                // Example: changed 16 keeps bit 0x10 and clears 0x01, so composer.B() decides
                // whether composer.P() runs instead of drawing; 0 or 17 always draws.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
                    val text = xc.y_2.W(2131886164, composer).uppercase(Locale.ROOT)
                    val style = (composer.k(w3_2.b) as v3_2).k
                    u3.b(text, null, 0L, 0L, null, R0.y_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                            196608, 0, 65502)
                }
                return dc.A_2.a
            }
            else -> {
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val text = xc.y_2.W(2131886520, composer).uppercase(Locale.ROOT)
                    val style = (composer.k(w3_2.b) as v3_2).k
                    u3.b(text, null, 0L, 0L, null, R0.y_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                            196608, 0, 65502)
                }
                return dc.A_2.a
            }
        }
    }
}
