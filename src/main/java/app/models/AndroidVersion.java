/*
 * Wraps an Android API level as a value type: equality and hashing use only api, and Companion
 * gives the kotlinx serializer, which stores it as one inline int.
 */
package app.models;

import kotlinx.serialization.Serializable;

@Serializable
public final class AndroidVersion {
    public static final AndroidVersionCompanion Companion = new AndroidVersionCompanion();
    public final int api;

    public AndroidVersion(int api) {
        super();
        this.api = api;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (o instanceof AndroidVersion && this.api == ((AndroidVersion) o).api) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The API level itself is the hash, so api 33 hashes to 33.
        return this.api;
    }

    @Override
    public final String toString() {
        return "AndroidVersion(api=" + this.api + ")";
    }
}
