/*
 * Holds one AtomicReference, initially null, for atomic reads and updates of a value.
 */
package app.state2;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
   public final AtomicReference reference;

   public ReferenceHolder() {
      this.reference = new AtomicReference<>(null);
   }
}
