/*
 * Adapts one AppStatusDao fill operation to a single-argument function: the mode chosen at
 * construction picks which fill method receives the argument, cast to an ArrayMap, and the call
 * always returns Unit.
 */
package app.store.data;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function1 {
   public final int mode;
   public final AppStatusDao repository;

   public ActionInvoker(AppStatusDao repository, int mode) {
      this.mode = mode;
      this.repository = repository;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit result;
      // Modes 0, 1 and 2 select rates, compilations and own rates; any other value, negative ones
      // included, falls through to screenshots.
      switch(this.mode) {
      case 0:
         this.repository.fillRates((ArrayMap)argument);
         result = Unit.INSTANCE;
         break;
      case 1:
         this.repository.fillCompilations((ArrayMap)argument);
         result = Unit.INSTANCE;
         break;
      case 2:
         this.repository.fillOwnRates((ArrayMap)argument);
         result = Unit.INSTANCE;
         break;
      default:
         this.repository.fillScreenshots((ArrayMap)argument);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
