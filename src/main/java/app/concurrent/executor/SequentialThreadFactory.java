/*
 * Creates a new thread for each runnable, always with the fixed name sequentialWork.
 */
package app.concurrent.executor;

import java.util.concurrent.ThreadFactory;

public final class SequentialThreadFactory implements ThreadFactory {
   public final Thread newThread(Runnable runnable) {
      return new Thread(runnable, "sequentialWork");
   }
}
