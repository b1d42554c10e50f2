/*
 * Connect, read and write timeout constants for the API, each set to 10.
 */
package ru.melrivio.data.api;

public final class ApiConstantsKt {
    public static final long API_CONNECT_TIMEOUT = 10;
    public static final long API_READ_TIMEOUT = 10;
    public static final long API_WRITE_TIMEOUT = 10;
}
