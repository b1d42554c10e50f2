/*
 * Resolves a VAST document into an inline ad. A stream is parsed, and each wrapper entry is
 * followed by fetching its redirect URL over HTTP and parsing the result recursively. The
 * wrapper's errors, impressions and tracking are then merged into the inline ad that is found.
 * When no inline ad results, the collected errors go to SendError. exec(String) fetches the
 * document and delegates to exec(InputStream), throwing VastException when nothing usable comes
 * back.
 */
package ru.melrivio.data.interactor

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.VastException
import ru.melrivio.data.model.InlineAd
import ru.melrivio.data.model.VastError
import ru.melrivio.data.model.VastResponse
import ru.melrivio.data.model.WrapperAd
import ru.melrivio.domain.BazarAds
import ru.melrivio.domain.interactor.SendError
import ru.melrivio.domain.logging.Logger

/** Получить объект inlineAd из ссылки на VAST тега или из InputStream. */
class HandleVast {

    private val sendError = BazarAds.graph.getProperty(SendError::class) as SendError
    private val parser = VastParser()

    /** @return InlineAd или VastError, null если VAST не удалось разобрать. **/
    private suspend fun getVastResponse(stream: InputStream): VastResponse? {
        // A parse failure yields null, which exec(InputStream) turns into null without reporting
        // any errors.
        val vastObj = parser.parse(stream) ?: return null
        var result: VastResponse? = null
        for (ad in vastObj.ads) {
            if (ad is WrapperAd) {
                // On a failed fetch, redirect returns null, result becomes null, and the loop
                // moves on to the next ad.
                val redirect = redirect(ad.redirectUrl)
                result = redirect?.let { getVastResponse(it) }
                if (result is VastError) {
                    // The outer document's errors are prepended, so errors accumulate outermost
                    // first; the loop keeps trying later ads.
                    result.error = vastObj.errors + result.error
                } else if (result is InlineAd) {
                    // Переносим данные обёртки в полученный InlineAd
                    result.error = ad.error + result.error
                    result.impressions = ad.impressions + result.impressions
                    for (creative in result.creatives) {
                        // Only the first wrapper creative's events are merged; on duplicate keys,
                        // the wrapper's list replaces the inline one.
                        creative.trackingEvents = creative.trackingEvents + (ad.creatives.firstOrNull()?.trackingEvents ?: emptyMap())
                        creative.clickTracking = (ad.creatives.firstOrNull()?.clickTracking ?: emptyList()) + creative.clickTracking
                    }
                    // Stops at the first wrapper that resolves to an inline ad.
                    break
                }
            } else if (ad is InlineAd) {
                // An inline ad in the document itself is returned unchanged, without wrapper data.
                return ad
            }
        }
        // Result holds only the last wrapper's outcome: if that wrapper's fetch failed, its result
        // is null, and a fresh VastError with just this document's errors is returned.
        return result ?: VastError(vastObj.errors)
    }

    private fun isNetworkAvailable(): Boolean {
        val appContext = BazarAds.graph.getProperty(Context::class) as Context
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork != null
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null
        }
    }

    private suspend fun redirect(redirectUrl: String) = withContext(Dispatchers.IO) {

        // Checked before the request so that IO failures while offline are not sent to analytics.
        val networkAvailable = isNetworkAvailable()
        try {
            val url = URL(redirectUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()
            // Any other status, for example 204, is thrown and caught below, so the caller gets
            // null.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                return@withContext urlConnection.inputStream
            } else {
                throw Exception("Connection failed with status: ${urlConnection.responseCode}")
            }
        } catch (e: Exception) {
            Logger.d(e)
            if (e is IOException && networkAvailable || e !is IOException) {
                Analytics.reportErrorEvent(e, "vastRedirect", Json.encodeToString(redirectUrl))
            }
            return@withContext null
        }
    }

    private fun sendErrors(errors: List<String>) {
        sendError.exec(errors, 303)
    }

    /** Получить InlineAd из ссылки на VAST теге. */
    @Throws(VastException::class)
    suspend fun exec(redirectUrl: String?): InlineAd? {
        if (redirectUrl == null) return null

        val inputStream = redirect(redirectUrl)
        if (inputStream != null) {
            val ad = exec(inputStream)
            if (ad != null) return ad
        }

        // Reached both when the fetch fails and when the stream yields no inline ad.
        throw VastException("Can't handle vast: $redirectUrl")
    }

    /** Получить InlineAd из InputStream. */
    suspend fun exec(stream: InputStream): InlineAd? {
        return when (val result = getVastResponse(stream)) {
            is InlineAd -> {
                result
            }
            is VastError -> {
                sendErrors(result.error)
                null
            }
            else -> null
        }
    }
}
