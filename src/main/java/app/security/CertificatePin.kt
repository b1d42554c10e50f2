package app.security

class CertificatePin(
    @JvmField val pattern: String?,
    pin: String?,
) {
    /**
     * The stored value is the given pin followed by "sha256/". A null pin gives "nullsha256/".
     */
    @JvmField
    val pin: String = pin + "sha256/"
}
