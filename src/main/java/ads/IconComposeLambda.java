/*
 * Draws one icon from a fixed drawable resource, tinted with the captured color, or skips the
 * group when the composer allows it.
 */
package ads;

import N.IconImage;
import R.Composer;
import collections.Unit;
import qc.Function2;
import sc.ResourceCompose;

public final class IconComposeLambda implements Function2 {

    public final long tint;


    public IconComposeLambda(long j) {
        this.tint = j;
    }

    @Override // qc.Function2
    public final Object invoke(Object first_result, Object scope_result) {
        Composer composer = (Composer) first_result;
        // Skips only when the low two bits of the flags equal 2 and the composer is skipping.
        // Flags 2 with skipping true jump to the group end; flags 3, or any non-skipping composer,
        // draw.
        if ((((Number) scope_result).intValue() & 3) != 2 || !composer.isSkipping()) {
            IconImage.showIcon(ResourceCompose.painterResource(2131231012, composer), null, this.tint, composer, 48, 4);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
