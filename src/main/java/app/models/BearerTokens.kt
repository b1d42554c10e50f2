/*
 * Holds an access token and a refresh token, stored together as one string.
 */
package app.models

data class BearerTokens(val token: String, val refreshToken: String){
    companion object{
        val EMPTY = BearerTokens("","")

        /** The stored form, "token;refreshToken" (neither holds a ';'). */
        fun serialize(tokens: BearerTokens): String = tokens.token + ";" + tokens.refreshToken
        /**
         * A missing refresh part becomes empty, so EMPTY serializes to ";" and reads back as
         * EMPTY.
         */
        fun deserialize(raw: String): BearerTokens = raw.split(';').let { BearerTokens(it[0], it.getOrElse(1) { "" }) }
    }
}
