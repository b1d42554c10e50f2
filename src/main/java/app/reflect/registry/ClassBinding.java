/*
 * Immutable pair of a Class and a ValueDecoder, stored as given.
 */
package app.reflect.registry;

import decode.ValueDecoder;

public final class ClassBinding {
   public final Class type;
   public final ValueDecoder decoder;

   public ClassBinding(Class type, ValueDecoder decoder) {
      this.type = type;
      this.decoder = decoder;
   }
}
