/*
 * Value pairing a float array with a scale, compared by array contents and scale rather than by
 * array identity.
 */
package app.view2;

import java.util.Arrays;

public final class FloatArrayWithScale {
   public final float[] values;
   public final float scale;

   public FloatArrayWithScale(float[] values, float scale) {
      // The array is stored as given, so changing its elements later changes what equals and
      // hashCode return.
      this.values = values;
      this.scale = scale;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof FloatArrayWithScale) {
         FloatArrayWithScale that = (FloatArrayWithScale)other;
         float[] otherValues = that.values;
         if (this.scale == that.scale && Arrays.equals(this.values, otherValues)) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.values) * 31 + Float.floatToIntBits(this.scale);
   }
}
