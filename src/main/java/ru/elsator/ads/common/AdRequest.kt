/*
 * Carries a placement id and targeting parameters for an ad load. Instances come only from
 * Builder, whose chained setters record an optional location, gender, age, extensions and night
 * mode, and build wraps these into AdParams. Unset fields stay null, and night mode defaults to
 * false.
 */
package ru.elsator.ads.common

import android.location.Location

import androidx.annotation.Keep

import ru.elsator.domain.common.AdParams

@Keep
class AdRequest private constructor(
    internal val placementId: Int,
    internal val adParams: AdParams,
) {

    @Keep
    enum class Gender {
        FEMALE, MALE
    }

    @Keep
    class Builder(private val placementId: Int) {

        private var location: Location? = null
        private var gender: Gender? = null
        private var age: Int? = null
        private var extensions: Map<String, Any?>? = null
        private var isNightMode: Boolean = false

        fun setLocation(location: Location) = apply { this.location = location }
        fun setGender(gender: Gender) = apply { this.gender = gender }
        fun setAge(age: Int) = apply { this.age = age }
        fun setExtensions(extensions: Map<String, Any?>?) = apply { this.extensions = extensions }
        fun enableDarkTheme(isNightMode: Boolean) = apply { this.isNightMode = isNightMode }

        /**
         * Each call creates a new AdParams from the current values, so one builder can produce
         * several requests.
         */
        fun build(): AdRequest {
            return AdRequest(
                placementId,
                AdParams(location, gender, age, extensions, isNightMode)
            )
        }
    }
}
