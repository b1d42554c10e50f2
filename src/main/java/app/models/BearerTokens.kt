package app.models

data class BearerTokens(val token: String, val refreshToken: String){
    companion object{
        /**
         * EMPTY holds blank token and refresh token values, not null ones.
         */
        val EMPTY = BearerTokens("","")

        /** Stored as "token\nrefreshToken"; neither part holds a line break. */
        fun serialize(tokens: BearerTokens): String = tokens.token + "\n" + tokens.refreshToken

        fun deserialize(raw: String): BearerTokens = raw.split("\n").let { BearerTokens(it[0], it.getOrElse(1) { "" }) }
    }
}
