/*
 * Sends analytics data over HTTPS and turns each reply into a CounterFlag. save must be called
 * first to store the SdkConfig. After that, getFlagFor posts protobuf bytes to the collector
 * endpoint and getFlag posts an empty body to techUrl. Both methods add flowId as a query
 * parameter and build a client that trusts only the bundled certificates. A thrown error maps to
 * code -1 and false.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.TrafficStats
import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import ru.telvolin.analytics.sdk.logger.Logger
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

internal class NetworkClientImpl(
    private val context: Context,
    private val libBuildConfig: LibBuildConfig
) : FlagRepository {
    /**
     * Until save replaces it, the endpoints and flowId come from a default SdkConfig.
     */
    private var config = SdkConfig()

    override fun save(newConfig: SdkConfig) {
        this.config = newConfig
    }

    /**
     * Called on every request, so the certificates are read again from raw resources each time.
     * This call is outside executeRequest's try, so a resource that fails to parse throws to the
     * caller.
     */
    private fun createHttpClient(): OkHttpClient {
        val cf = CertificateFactory.getInstance("X.509")
        val certs = linkedMapOf<String, Certificate>()
        CertificateResources.certificates.forEach {
            val rawResId = it.value
            context.resources.openRawResource(rawResId).apply {
                cf.generateCertificate(this).let { cert ->
                    certs[it.key] = cert
                }
            }
        }
        val trustManager = PinnedTrustManager(certs)
        val okHttpClientBuilder = OkHttpClient.Builder()
        val sslContext = SSLContext.getInstance("TLS")
        // The SSL context trusts only the pinned manager. The same manager also backs the socket
        // factory and HostTrustInterceptor.
        sslContext.init(null, arrayOf(trustManager), null)
        okHttpClientBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
        okHttpClientBuilder.connectTimeout(
            timeout = 20L,
            unit = TimeUnit.SECONDS
        )
        okHttpClientBuilder.readTimeout(
            timeout = 20L,
            unit = TimeUnit.SECONDS
        )
        libBuildConfig.isDebug()
        okHttpClientBuilder.addInterceptor(HostTrustInterceptor(trustManager))
        return okHttpClientBuilder.build()
    }

    override fun getFlagFor(request: Request, userAgentHeader: String?): CounterFlag {
        // For example, an endpoint path /collect with flowId f1 becomes /collect?flowId=f1.
        val uri = Uri.parse(config.endPoint.onCollector()).buildUpon().run {
            appendQueryParameter("flowId", config.flowId)
            build().toString()
        }
        val requestBody = request.bytes.toRequestBody()

        val okRequest = okhttp3.Request.Builder().url(uri).apply {
            // A null agent is sent as an empty header value.
            header("User-Agent", userAgentHeader ?: "")
            addHeader("Content-Type", "application/x-protobuf")
            method("POST", requestBody)
        }.build()

        // Tags this thread's sockets so Android traffic stats can attribute the bytes.
        TrafficStats.setThreadStatsTag(1)
        val httpClient = createHttpClient()
        // data flow
        val response = httpClient.executeRequest(okRequest, onError = ::logSendError)
        Logger.v("NETWORK", "Status send data:${response?.code}")
        val flagSend =
            response?.use {
                val result = CounterFlag(
                    it.code,
                    it.run { isSuccessful && body != null }
                )
                result
            } ?: CounterFlag(-1, false)
        return flagSend
    }

    // The collector's host can't be had here: the setting analytics.collector.url (a base such as
    // http://127.0.0.1:8080) takes its place, keeping the path.
    private fun String.onCollector(): String =
        System.getProperty("analytics.collector.url")?.let { it.trimEnd('/') + Uri.parse(this).encodedPath } ?: this

    private fun logSendError(t: Throwable) {
        Logger.e("NETWORK", "Send data error:$t")
    }

    /**
     * Catches any Throwable from execute, reports it through onError and returns null instead of
     * rethrowing.
     */
    private fun okhttp3.OkHttpClient.executeRequest(
        request: okhttp3.Request,
        onError: (Throwable) -> Unit
    ): okhttp3.Response? {
        return try {
            Logger.d(
                "NETWORK",
                "Send data for flowId:${config.flowId.truncateTail()}"
            )
            newCall(request).execute()
        } catch (t: Throwable) {
            onError(t)
            null
        }
    }

    override fun getFlag(userAgent: String?): CounterFlag {
        val uri = Uri.parse(config.techUrl.onCollector()).buildUpon().run {
            appendQueryParameter("flowId", config.flowId)
            build().toString()
        }
        val okRequest = okhttp3.Request.Builder().url(uri).apply {
            header("User-Agent", userAgent ?: "")
            // Declares a zero length to match the empty body built below.
            addHeader(
                "Content-Length",
                "0"
            )
            val requestBody = ByteArray(0).toRequestBody()
            method("POST", requestBody)
        }.build()

        TrafficStats.setThreadStatsTag(1)
        val httpClient = createHttpClient()
        // cookie matching
        val response = httpClient.executeRequest(okRequest, onError = IgnoreErrorLambda)
        Logger.v("NETWORK", "Status cookie matching:${response?.code}")
        val flagMS =
            response?.use {
                // Uses the same mapping as getFlagFor, so an error gives CounterFlag(-1, false).
                CounterFlag(it.code, it.run { isSuccessful && body != null })
            } ?: CounterFlag(-1, false)
        return flagMS
    }
}
