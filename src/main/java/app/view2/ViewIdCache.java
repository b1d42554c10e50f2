/*
 * Gives each string key a stable generated view id, creating it on first request and reusing it
 * afterwards.
 */
package app.view2;

import android.view.View;

import arraymap.ArrayMap;

public final class ViewIdCache {
   public final ArrayMap ids;

   public ViewIdCache() {
      this.ids = new ArrayMap(0);
   }

   public final int viewIdFor(String key) {
      // A null key never gets an id and returns -1.
      if (key == null) {
         return -1;
      } else {
         ArrayMap ids = this.ids;
         Object id = ids.get(key);
         if (id == null) {
            id = View.generateViewId();
            ids.put(key, id);
         }

         return ((Number)id).intValue();
      }
   }
}
