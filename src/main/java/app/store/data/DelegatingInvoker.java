/*
 * Turns a continuation into a suspend call on LoaderCalls: mode 0 runs load and any other mode
 * runs fetch, each with the repository, name and list captured at construction.
 */
package app.store.data;

import hc.Continuation;
import j.LoaderCalls;
import java.util.ArrayList;
import qc.Function1;

public final class DelegatingInvoker implements Function1 {
   public final int mode;
   public final AppDataLoader repository;
   public final String name;
   public final ArrayList list;

   public DelegatingInvoker(AppDataLoader repository, String name, ArrayList list, int mode) {
      this.mode = mode;
      this.repository = repository;
      this.name = name;
      this.list = list;
   }

   @Override
   public final Object invoke(Object argument) {
      // The single argument must be a Continuation; anything else fails this cast.
      Continuation continuation = (Continuation)argument;
      switch(this.mode) {
      case 0:
         return LoaderCalls.load(this.repository, this.name, this.list, continuation);
      default:
         return LoaderCalls.fetch(this.repository, this.name, this.list, continuation);
      }
   }
}
