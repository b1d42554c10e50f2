/*
 * Pairs an int id with a weak reference, so holding this object does not keep the referent alive.
 */
package app.view2;

import java.lang.ref.WeakReference;

public final class WeakViewHolder {
   public final int id;
   public final WeakReference reference;

   public WeakViewHolder(WeakReference reference, int id) {
      this.reference = reference;
      this.id = id;
   }
}
