/*
 * Stores crash session reports through suspending saveReport, takes a CrashConfiguration, and
 * offers clear and release.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CrashConfigManager {

    void clear();

    Object saveReport(SessionEntity crash, Continuation<? super Unit> t);

    void setConfiguration(CrashConfiguration crashconfiguration);

    void release();
}
