package payment

/**
 * Токен Welritec
 */
data class WelritecToken(
    val rawToken: String
)
