/*
 * One Paint and one insertion-ordered LinkedHashMap, created at class load and shared through
 * static fields.
 */
package app.view2;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public abstract class PaintRegistry {
   public static final Paint paint;
   public static final LinkedHashMap cache;

   static {
      paint = new Paint();
      cache = new LinkedHashMap();
   }
}
