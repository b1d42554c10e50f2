/*
 * Immutable value holding whether a button is enabled, with equality, hashing and a readable
 * string based only on that flag.
 */
package app.galdebex;

public final class ButtonState {
   public final boolean enabled;

   public ButtonState(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ButtonState)) {
         return false;
      } else {
         return this.enabled == ((ButtonState) other).enabled;
      }
   }

   @Override
   public final int hashCode() {
      // true hashes to 1 and false to 0, which matches equals; toString gives, for example,
      // "ButtonState(enabled=true)".
      return this.enabled ? 1 : 0;
   }

   @Override
   public final String toString() {
      return new StringBuilder("ButtonState(enabled=").append(this.enabled).append(')').toString();
   }
}
