package app.models

data class BearerTokens(val token: String, val refreshToken: String){
    companion object{
        /**
         * EMPTY holds blank token and refresh token values, not null ones.
         */
        val EMPTY = BearerTokens("","")
    }
}
