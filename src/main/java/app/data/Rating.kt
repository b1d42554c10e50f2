/*
 * A rating's value and vote count, both optional; for example, seen = 2 keeps count but nulls
 * value, and seen = 3 keeps both.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class Rating(val value:Float? = null, val count:Int? = null) {

    // Deserialization constructor: a field whose bit is clear in [seen] stays null.
    constructor(seen: Int, value: Float?, count: Int?) : this(
        if ((seen and 1) == 0) null else value,
        if ((seen and 2) == 0) null else count
    )

    /**
     * The printed name matches the last segment of the serial name.
     */
    override fun toString(): String = "Rating(value=$value, count=$count)"
}
