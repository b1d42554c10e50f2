package ru.telvolin.analytics.sdk;

import coroutines.Continuation2;

import java.util.List;

/**
 * Buffers events and lets callers read, flush or clear them.
 */
public interface EventBufferController {

      void addListener(CrashConfiguration crashConfiguration);

      void clear();

      void flush();

      Object getEvents(Continuation2<? super List<BufferedEvent>> continuation);
}
