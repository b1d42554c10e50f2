/*
 * Loads one app's details from a remote API and turns the response into an App model. load passes
 * the result of fetch to the ResultCollector, which returns the value of a Success. fetch first
 * ensures a session and reads the current bearer token. It then sends a GET to the app endpoint
 * and maps HTTP status codes to Ktor exceptions, which its catch blocks turn into Failure values.
 * load then fills in defaults for missing fields, prefixes media paths with the media base URL and
 * derives the rating totals and average.
 */
package app.remote

import app.result.Failure
import app.result.Result
import app.result.collector.ResultCollector
import app.result.Success
import app.data.AppDetailsResponse
import app.data.ErrorResponse
import app.data.TokenPayload
import app.models.AndroidVersion
import app.models.Apk
import app.models.App
import app.models.Author
import app.models.Instant
import app.models.NetworkError
import app.models.OwnRate
import app.models.ProductInfo
import app.models.Rate
import app.models.Server
import app.models.ServerError
import app.ui4.JsonHelper
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.request
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first

/**
 * Handles fetching app details.
 */
class AppDetailsLoader(private val client: AppRemoteDataSource, private val appId: String) {
    /**
     * Fetches full app details including media, reviews and metadata.
     */
    suspend fun load(scope: ResultCollector): App {
        // Only a Success value reaches the mapping below; a Failure from fetch ends load here
        // through the collector.
        val response = scope.collect(fetch(scope))

        return with(client) {
            // This prefix is joined directly, with no separator added, to the icon path and to
            // every screenshot path.
            val marketUrl = constants.mediaBaseUrl()


            // Counts are summed as Long so a large total cannot overflow Int; for example, buckets
            // with counts 3 and 1 give 4.
            val totalRates = response.data.rates.sumOf { it.count.toLong() }

            response.data.run {
                val s  = totalRates

                App(
                    id = id ?: "",
                    author = author.run { Author(id ?: "", name ?: "", contactEmail ?: "") },
                    whatsNew = whatsNew ?: "",
                    categories = listOfNotNull(category?.name),
                    description = description ?: "",
                    name = name,
                    summary = summary ?: "",
                    webSite = webSite ?: "",
                    added = null,
                    ageCategory = ageCategory ?: "",
                    icon = marketUrl + (iconUrl ?: ""),
                    packageName = packageName,
                    lastUpdated = updatedAt?.let { ua -> Instant(ZonedDateTime.parse(ua).toInstant().toEpochMilli()) },
                    // An absent latestApk falls back to a default Apk, so the field is never null.
                    latestApk = latestApk?.run {
                        Apk(name ?: "", hash ?: "", hashType ?: "", AndroidVersion(minSdkVersion ?: 0), packageName, "", "",
                            size ?: 0L, targetSdkVersion ?: 0, versionCode ?: 0L, versionName ?: "")
                    } ?: Apk(),
                    screenshots = screenshots.map { marketUrl + it },
                    isCheckedByStingray = isCheckedByStingray,
                    rates = rates.map { Rate(it.count / s.toFloat(), it.rate, it.count) },
                    averageRating = if (s != 0L) {
                        // Weighted mean of the buckets: counts 3 at rate 5 and 1 at rate 1 give
                        // (15 + 1) / 4 = 4.0; the s != 0 check above keeps this branch from
                        // dividing by zero.
                        var sum = 0.0f
                        for (rate in rates) {
                            sum += (rate.count * rate.rate).toFloat()
                        }
                        sum / s.toFloat()
                    } else 0.0f,
                    ownRate = ownReview?.let { review ->
                        review.rate?.let { rating ->
                            OwnRate(
                                review.id ?: "",
                                rating,
                                review.text ?: "",
                                review.createdAt?.let { date -> Instant(ZonedDateTime.parse(date).toInstant().toEpochMilli()) },
                                review.answer ?: "",
                                review.status ?: ""
                            )
                        }
                    },
                    allRateCount = s,
                    productInfo = productInfo?.run { ProductInfo(paidFlag ?: false, inappFlag ?: false, price ?: 0f, purchased ?: false) }
                )
            }
        }
    }

    /**
     * Returns the parsed response as a Success, or a Failure carrying a Server error for 3xx, 4xx
     * and 5xx statuses and a NetworkError for any other exception.
     */
    private suspend fun fetch(scope: ResultCollector): Result<AppDetailsResponse> {
        // A session must exist before the token is read; if ensureSession fails, collect ends the
        // call before any request is made.
        scope.collect(client.ensureSession())

        val accessFlow = client.settings.bearerTokens
        // first() takes the current token from the settings flow, suspending until one is emitted.
        val accessJson = accessFlow.flow.first().token

        val url = client.constants.apiBaseUrl() + "/getApp/" + appId
        // The token is decoded only to read the user status below; a blank token yields a default
        // payload instead of a parse attempt.
        val token = if (accessJson.isNotBlank()) {
            client.json.decodeFromString(TokenPayload.serializer(), JsonHelper.decodeTokenPayload(accessJson))
        } else {
            TokenPayload()
        }
        return try {
            val response = client.client.get {
                url(url)
                // The token is sent only when the user status is non-blank and not "NEW", so those
                // users request the app without the header.
                if (token.user.status != "NEW" && token.user.status.isNotBlank()) {
                    header("rumarket-api", "Bearer " + accessJson)
                }
            }
            val status = response.status.value
            // Statuses are checked by hand and rethrown as Ktor's own exception types so that the
            // catch blocks below handle them in one place.
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            val body: AppDetailsResponse = if (status == 401) {
                // A 401 from the login or register endpoints is a client error; otherwise the body is still read
                val lastSegment = response.request.url.pathSegments.lastOrNull()
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
                response.body()
            } else {
                // Every other 4xx, 401 excluded, goes to the client-error branch; 401 on other
                // endpoints is parsed as a normal body.
                if (status in 400..499) {
                    throw ClientRequestException(response, "no text provided")
                }
                if (status in 500..599) {
                    throw ServerResponseException(response, "no text provided")
                }
                response.body()
            }
            Success(body)
        } catch (e: RedirectResponseException) {
            Failure(
                Server(ServerError(e.response.status.value))
            )
        } catch (e: ClientRequestException) {
            // The error body is optional; a body that fails to parse leaves the message empty and
            // the field errors empty instead of failing again.
            val errorResponse: ErrorResponse? = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            val status = e.response.status.value
            val message = errorResponse?.userMessage ?: ""
            // Null entries are dropped and the rest are turned into strings; a missing fieldErrors
            // list becomes an empty list below.
            val errors = errorResponse?.fieldErrors
                ?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.toString() }
                ?.toList()
            Failure(
                Server(ServerError(status, message, errors ?: emptyList()))
            )
        } catch (e: ServerResponseException) {
            // As in the 4xx branch, the error body is read on a best-effort basis; if it cannot be
            // parsed, the failure still carries the status with an empty message.
            val errorResponse: ErrorResponse? = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            val status = e.response.status.value
            Failure(
                Server(ServerError(status, errorResponse?.userMessage ?: ""))
            )
        } catch (e: Exception) {
            // This catch must stay last, because the three Ktor exception types above are also
            // Exceptions; it covers transport failures and any failure to parse a success body.
            Failure(
                NetworkError(e)
            )
        }
    }
}
