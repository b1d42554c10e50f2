/*
 * Holds the tokens of the register answer.
 */
package app.data

import kotlinx.serialization.Serializable

/** The answer of register and verify: the tokens under "data". */
@Serializable(with = RegisterResponseSerializer::class)
data class RegisterResponse(val data: TokenData) {
    /**
     * seen is ignored; a null data throws NullPointerException.
     */
    internal constructor(seen: Int, data: TokenData?) : this(data!!)
}
