/*
 * Three ad event kinds, declared in load, impression, click order.
 */
package ru.melrivio.ads.common;

import androidx.annotation.Keep;

@Keep
public enum EventType {
    LOAD,
    IMPRESSION,
    CLICK
}
