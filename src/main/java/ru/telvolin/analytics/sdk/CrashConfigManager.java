package ru.telvolin.analytics.sdk;

import collections.A_2;

import hc.c_2;

/**
 * Stores crash reports and the crash settings they use.
 */
public interface CrashConfigManager {

    void clear();

    Object saveReport(SessionEntity crash, c_2<? super A_2> t);

    void setConfiguration(CrashConfiguration crashconfiguration);

    void release();
}
