/*
 * Gives access to a raw list of keys and a nullable Boolean for each key.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;

public interface ValueStore {
    ArrayList getKeys();

    Boolean getValue(String key);
}
