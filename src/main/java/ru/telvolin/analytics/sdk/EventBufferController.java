/*
 * Contract for a buffer of crash data: register a configuration, clear, flush, and read buffered
 * crashes.
 */
package ru.telvolin.analytics.sdk;


import java.util.List;

public interface EventBufferController {

      void addListener(CrashConfiguration crashConfiguration);

      void clear();

      void flush();

      Object getEvents(kotlin.coroutines.Continuation<? super List<CrashData>> continuation);
}
