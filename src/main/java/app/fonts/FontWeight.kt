/*
 * Represents a font weight as an integer from 1 to 1000. Instances are ordered, compared for
 * equality and hashed by that integer alone, and named constants cover the hundreds from 100 to
 * 900.
 */
package app.fonts

import kotlin.collections.listOf

class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // FontWeight(0) and FontWeight(1001) throw IllegalArgumentException; both ends of 1..1000
        // are accepted.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }


    fun compareWeight(other: FontWeight): Int = weight.compareTo(other.weight)

    override fun compareTo(other: FontWeight): Int {
        return compareWeight(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontWeight) {
            return false
        }
        return weight == other.weight
    }

    /**
     * Hashing by weight matches equals: two separate instances of weight 400 are equal and hash
     * alike.
     */
    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        private val Thin = FontWeight(100)
        private val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        private val Bold = FontWeight(700)
        private val ExtraBold = FontWeight(800)
        private val Black = FontWeight(900)

        /**
         * These aliases point to the same instances, so BoldWeight is the only public way to reach
         * weight 700.
         */
        val RegularWeight = Normal
        val MediumWeight = Medium
        val SemiBoldWeight = SemiBold
        val BoldWeight = Bold

        /**
         * Listed in ascending order from 100 to 900, including the private constants.
         */
        val AllWeights = listOf(
            Thin,
            ExtraLight,
            Light,
            RegularWeight,
            MediumWeight,
            SemiBoldWeight,
            BoldWeight,
            ExtraBold,
            Black,
        )
    }
}
