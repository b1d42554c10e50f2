/*
 * Draws a prompt as a two-argument callable whose variant picks the body. Any variant other than 0
 * calls N.m0_2.h with a modifier and two colors read from N.Y_2.a. As content it passes a new
 * PromptContent over the same content and model with variant 0. Variant 0 emits a padded column
 * with fixed spacers between its items: a dismiss button that receives content, an icon, a title
 * styled from AppTypography, and a message from UiHelpers.describe(model). Both variants return
 * Unit.
 */
package ads

import N.g2_2
import N.h2_2
import N.u3
import N.v3_2
import N.w3_2
import R.S0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import components.DismissButtonKt
import models.ScreenState
import shared.UiHelpers
import app.theme.AppTypography
import theme.TypographyLocals

class PromptContent(val content: () -> Any?, val model: ScreenState, val variant: Int) : (Any?, Any?) -> Any? {
   override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
      when (this.variant) {
         0 -> {
            val composer = composerArg as R.p_2
            // The branch emits nothing and ends with composer.P() only when the low two bits of
            // changedArg equal 2 and composer.B() returns true. For example, changedArg 6 masks to
            // 2, while 7 masks to 3 and always draws.
            if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
               composer.P()
            } else {
               // Vertical layout: dismiss button, icon, title and message
               val modifier = e0.m_2.b
               // The 16f padding is kept in a separate value, and the unpadded modifier is reused
               // for every spacer below.
               val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, 16f)
               val measurePolicy = B.y_2.a(B.l_2.c, e0.b_2.n, composer, 0)
               val keyHash = composer.P
               val localMap = composer.m()
               val materializedModifier = e0.a_2.d(composer, paddedModifier)
               val nodeFactory = D0.i_2.b
               // composer.Z() opens the column and composer.p(true) at the end of this branch
               // closes it, so every child must be emitted between the two.
               composer.Z()
               if (composer.O) {
                  composer.l(nodeFactory)
               } else {
                  composer.i0()
               }
               R.d_2.U(composer, measurePolicy, D0.i_2.f)
               R.d_2.U(composer, localMap, D0.i_2.e)
               val setKeyHash = D0.i_2.i
               // keyHash was read before Z(), and the hash is set again only when composer.O is
               // true or composer.K() no longer matches it.
               if (composer.O || composer.K() != keyHash) {
                  k3.k_2.I(keyHash, composer, keyHash, setKeyHash)
               }
               R.d_2.U(composer, materializedModifier, D0.i_2.c)
               val topCenter = e0.b_2.p
               DismissButtonKt.DismissButton(HorizontalAlignElement(topCenter), this.content, composer, 0)
               B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 21f))
               val centerAlignment = e0.b_2.o
               val iconElement = HorizontalAlignElement(centerAlignment)
               val iconSize = 40f
               val iconModifier = androidx.compose.foundation.layout.c_2.h(iconElement, iconSize)
               R2.q.b(2131231032, iconModifier, null, null, composer, 48, 4088)
               // This spacer reuses iconSize, so changing that value moves both the icon size and
               // the gap under it.
               B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, iconSize))
               val titleElement = HorizontalAlignElement(centerAlignment)
               val title = xc.y_2.W(2131886242, composer)
               // V with its fixed key and p(false) bracket the typography read and must stay
               // paired.
               composer.V(-768362090)
               val typography = composer.k(TypographyLocals.LocalAppTypography) as AppTypography
               composer.p(false)
               val titleStyle = typography.title
               u3.b(
                  title, titleElement, 0L, 0L, null, R0.y_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                  composer, 196608, 0, 65500
               )
               B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
               val messageElement = HorizontalAlignElement(centerAlignment)
               val message = UiHelpers.describe(this.model, composer)
               val messageStyle = (composer.k(w3_2.b) as v3_2).i
               // Unlike the title, the message takes its color from e() on the N.Y_2.a local and
               // its style from the i field read from w3_2.b.
               u3.b(
                  message, messageElement, (composer.k(N.Y_2.a) as N.W_2).e(), 0L, null, null, null, 0L, null, X0.i_2(3),
                  0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65016
               )
               B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 34f))
               composer.p(true)
            }
            return Unit
         }
         else -> {
            val composer = composerArg as R.p_2
            if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
               composer.P()
            } else {
               val surfaceModifier = Sf.e_2.v(androidx.compose.foundation.layout.c_2.a, (composer.k(h2_2.a) as g2_2).c)
               val colors: S0_2 = N.Y_2.a
               // Both colors come from the same N.Y_2.a local, through a() and c(). Z.b_2.e wraps
               // the content under a fixed key, and the nested variant-0 instance is what draws
               // the column.
               N.m0_2.h(
                  surfaceModifier,
                  null,
                  (composer.k(colors) as N.W_2).a(),
                  (composer.k(colors) as N.W_2).c(),
                  null,
                  0.0f,
                  Z.b_2.e(215513075, composer, PromptContent(this.content, this.model, 0)),
                  composer,
                  1572864,
                  50
               )
            }
            return Unit
         }
      }
   }
}
