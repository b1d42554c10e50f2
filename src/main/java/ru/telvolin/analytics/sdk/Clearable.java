/*
 * Contract for an object that can drop the state it holds through one clear call.
 */
package ru.telvolin.analytics.sdk;

public interface Clearable {

    void clear();
}
