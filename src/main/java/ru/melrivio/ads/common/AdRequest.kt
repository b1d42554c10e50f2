/*
 * Immutable ad request that can be created only through its Builder. The Builder takes a placement
 * id and optional gender, age and location, then packs these targeting values into AdParams on
 * build.
 */
package ru.melrivio.ads.common

import android.location.Location
import androidx.annotation.Keep
import ru.melrivio.mediation.AdParams

@Keep
class AdRequest private constructor(
    internal val placementId: Int,
    internal val adParams: AdParams
) {

    @Keep
    enum class Gender {
        FEMALE,
        MALE,
    }

    @Keep
    class Builder(private val placementId: Int) {
        /**
         * Targeting fields that are never set stay null and go to AdParams as null.
         */
        private var gender: Gender? = null
        private var age: Int? = null
        private var location: Location? = null

        fun setGender(gender: Gender): Builder {
            this.gender = gender
            return this
        }

        fun setAge(age: Int): Builder {
            this.age = age
            return this
        }

        fun setLocation(location: Location): Builder {
            this.location = location
            return this
        }

        /**
         * Each call makes a new AdRequest from the current fields, so the builder can be reused.
         */
        fun build(): AdRequest {
            val adParams = AdParams(location, gender, age)
            return AdRequest(placementId, adParams)
        }
    }
}
