/*
 * Contract for storing an advertising ID string with put and reading it back with get.
 */
package ru.melrivio.data.cache;

public interface AdvertisingIdCache {
    String get();

    void put(String advertisingId);
}
