/*
 * Immutable holder for ad request targeting: an optional location, a gender, an age, a map of
 * extra values and a night-mode flag. The constructor stores every argument as given, without null
 * checks, and each getter returns the stored field unchanged.
 */
package ru.elsator.domain.common;

import android.location.Location;

import androidx.annotation.Keep;

import java.util.Map;

import ru.elsator.ads.common.AdRequest;

@Keep
public final class AdParams {
    private final Location location;
    private final AdRequest.Gender gender;
    private final Integer age;
    private final Map<String, Object> extensions;
    private final boolean isNightMode;

    public AdParams(
            Location location, AdRequest.Gender gender, Integer age,
            Map<String, ? extends Object> extensions, boolean isNightMode
    ) {
        this.location = location;
        this.gender = gender;
        this.age = age;
        // The cast only changes the static type from a wildcard map to Map<String, Object>. The
        // same map object is kept, and getExtensions returns it, so later changes the caller makes
        // to that map show through.
        this.extensions = (Map<String, Object>) extensions;
        this.isNightMode = isNightMode;
    }

    public final Integer getAge() {
        return age;
    }

    public final Map<String, Object> getExtensions() {
        return extensions;
    }

    public final AdRequest.Gender getGender() {
        return gender;
    }

    public final Location getLocation() {
        return location;
    }

    public final boolean isNightMode() {
        return isNightMode;
    }
}
