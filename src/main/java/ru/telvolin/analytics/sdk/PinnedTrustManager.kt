/*
 * Checks certificate chains against two X509 trust managers: one built from the platform's default
 * trust store and one built from a key store holding only the supplied certificates. Each check
 * tries the custom manager first and falls back to the default one only when the custom check
 * throws CertificateException. Server checks go through X509TrustManagerExtensions with the
 * hostname set earlier on the same thread, and the accepted issuers combine both managers.
 */
package ru.telvolin.analytics.sdk

import android.net.http.X509TrustManagerExtensions
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Менеджер проверок сертификатов
 */
class PinnedTrustManager constructor(
    selfSignedCerts: LinkedHashMap<String, Certificate>
) : HostnameTrustManager {
    // Дефолтные сертификаты
    private val defaultTrustManager: X509TrustManager
    private val defaultTrustManagerExtensions: X509TrustManagerExtensions

    // Самоподписанный сертификат
    private val customTrustManager: X509TrustManager
    private val customTrustManagerExtensions: X509TrustManagerExtensions
    private val serverHostname = ThreadLocal<String>()

    init {
        val tmfDefault =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                init(null as KeyStore?)
            }

        // Only the first trust manager is used; the cast throws if it is not an X509TrustManager.
        defaultTrustManager = tmfDefault.trustManagers.first() as X509TrustManager
        defaultTrustManagerExtensions = X509TrustManagerExtensions(defaultTrustManager)

        val customKeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // Loading with nulls creates an empty store, which must be initialised this way before
            // entries can be added.
            load(null, null)
            for (selfSignedCert in selfSignedCerts) {
                // Each map key becomes the certificate alias, and entries are added in the
                // LinkedHashMap insertion order.
                setCertificateEntry(selfSignedCert.key, selfSignedCert.value)
            }
        }
        val tmfCustom =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                init(customKeyStore)
            }

        customTrustManager = tmfCustom.trustManagers.first() as X509TrustManager
        customTrustManagerExtensions = X509TrustManagerExtensions(
            customTrustManager
        )
    }

    override fun setServerHostname(serverHostname: String) {
        // The hostname is stored per thread, so setServerHostname must run on the same thread as the
        // handshake that checks it.
        this.serverHostname.set(serverHostname)
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            customTrustManager.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) { // On device certificates validation
            defaultTrustManager.checkClientTrusted(chain, authType)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        // The hostname is null if setServerHostname was not called on this thread.
        val hostname = serverHostname.get()
        try {
            customTrustManagerExtensions.checkServerTrusted(
                chain,
                authType,
                hostname
            )
        } catch (e: CertificateException) {
            // Reached only after the custom check rejects the chain; if the default check also
            // fails, its CertificateException propagates to the caller.
            defaultTrustManagerExtensions.checkServerTrusted(
                chain,
                authType,
                hostname
            )
        }
    }

    /**
     * Custom issuers come first, and certificates present in both stores appear twice.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> =
        customTrustManager.acceptedIssuers + defaultTrustManager.acceptedIssuers
}
