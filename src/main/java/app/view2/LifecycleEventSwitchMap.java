/*
 * Builds a lookup from n_2 enum ordinals to switch case numbers: only ON_DESTROY maps to 1, and
 * every other ordinal stays 0.
 */
package app.view2;

public abstract class LifecycleEventSwitchMap {
   public static final int[] $SwitchMap$androidx$lifecycle$n_2;

   static {
      int[] mapping = new int[androidx.lifecycle.n_2.values().length];
      try {
         mapping[androidx.lifecycle.n_2.ON_DESTROY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$androidx$lifecycle$n_2 = mapping;
   }
}
