/*
 * Describes a named trace with start and stop calls and a getter for the last measurement.
 */
package ru.telvolin.analytics.sdk2.publicapi.performance;

public interface MTTrace {

    String getName();

    void start();

    void stop();

    Long getLastMeasure();
}
