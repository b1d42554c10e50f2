package app.security

class CertificatePin(
    @JvmField val pattern: String?,
    pin: String?,
) {
    /**
     * The stored value is "sha256/" followed by the given pin. A null pin gives "sha256/null".
     */
    @JvmField
    val pin: String = "sha256/" + pin
}
