package app.remote

import app.action.Failure
import app.action.Result
import app.action.ResultScope
import app.action.Success
import app.data.AppDetailsResponse
import app.data.ErrorResponse as ErrorResponseData
import app.data.TokenPayload
import app.data.ApkInfo
import app.models.App
import app.models.Author
import app.data.ErrorResponse
import app.models.NetworkError
import app.models.OwnRate
import app.models.RateItem
import app.models.ServerError
import app.models.Timestamp
import app.ui.adapters.DateParser
import app.util2.AppHelpers
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.request
import kotlinx.coroutines.flow.first

/**
 * Handles fetching app details.
 */
class AppDetailsLoader(private val client: AppsApiClient, private val appId: String) {
    /**
     * Fetches full app details including media, reviews and metadata.
     */
    suspend fun load(scope: ResultScope): App {
        val response = scope.bind(fetch(scope))

        return with(client) {
            val marketUrl = constants.prefix()


            // The total is summed as Long so that many ratings cannot overflow Int; it is both the
            // divisor for the averages and ratesCount.
            val totalRates = response.data.rates.sumOf { it.count.toLong() }

            response.data.run {
                val s  = totalRates

                App(
                    id = id ?: "",
                    author = author.run { Author(name ?: "", id ?: "", email ?: "") },
                    whatsNew = whatsNew ?: "",
                    rates = emptyList(),
                    genre = category ?: "",
                    updatedDate = updatedDate,
                    appDescription = description ?: "",
                    ageCategory = ageCategory ?: "",
                    imageUris = null,
                    iconUri = marketUrl + (iconUrl ?: ""),
                    packageName = packageName,
                    updateDate = updatedAt?.let { ua -> Timestamp(DateParser.parse(ua)) },
                    latestApk = latestApk?.run{
                        // An absent latestApk falls back to a default ApkInfo, so the field is
                        // never null.
                        toApk(packageName)
                    }?: ApkInfo(),
                    screenshots = screenshots.map { marketUrl + it },
                    isCheckedByStingRay = isCheckedByStingray,
                    ratesByStar = rates.map {
                        RateItem(
                            progress = it.count / s.toFloat(),
                            rate = it.rate,
                            count = it.count
                        )
                    },
                    userRate = if (s != 0L) {
                        var sum = 0.0f
                        for (rate in rates) {
                            sum += (rate.count * rate.rate).toFloat()
                        }
                        // This is a weighted mean, for example counts {5: 3, 1: 1} give (15 + 1) /
                        // 4 = 4.0.
                        sum / s.toFloat()
                    } else 0.0f,
                    ownRate = ownReview?.let { review ->
                        review.rating?.let { rating ->
                            OwnRate(
                                review.id ?: "",
                                rating,
                                review.comment ?: "",
                                review.createdAt?.let { date -> Timestamp(DateParser.parse(date)) },
                                review.userName ?: "",
                                review.appVersion ?: ""
                            )
                        }
                    },
                    ratesCount = s,
                    webSite = webSite,
                    productInfo = productInfo?.toProductInfo()
                )
            }
        }
    }

    private suspend fun fetch(scope: ResultScope): Result<AppDetailsResponse> {
        // A session must exist before the token is read; if ensureSession fails, bind ends the
        // call before any request is made.
        scope.bind(client.sessionManager.ensureSession())

        val accessFlow = client.settings.bearerTokens
        val accessJson = accessFlow.flow.first().token

        val url = client.apiBaseUrl + "/getApp/" + appId
        val token = if (accessJson.isNotBlank()) {
            client.json.decodeFromString(TokenPayload.serializer(), AppHelpers.decodeToken(accessJson))
        } else {
            TokenPayload()
        }
        return try {
            val response = client.jsonClient.get {
                url(url)
                // The bearer header is sent only for a decoded token whose user status is neither
                // blank nor "NEW"; a blank access token decodes to a default TokenPayload and so
                // goes out without the header.
                if (token.user.status != "NEW" && token.user.status.isNotBlank()) {
                    header("rumarket-api", "Bearer ".concat(accessJson))
                }
            }
            val status = response.status.value
            // Any 3xx that reaches this point is turned into a failure rather than read as a body,
            // so a redirect never yields a Success.
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            val body: AppDetailsResponse = if (status == 401) {
                // A 401 from the login or register endpoints is a client error; otherwise the body is still read
                val lastSegment = response.request.url.pathSegments.lastOrNull()
                // A 401 is a client error only when the request path ends in "login" or
                // "register"; for every other path the 401 body is parsed as app details.
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
                response.body()
            } else {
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
                ServerError(ErrorResponse(e.response.status.value))
            )
        } catch (e: ClientRequestException) {
            // The error body is read on a best-effort basis; if it cannot be parsed, the failure
            // still carries the status with an empty message and no errors.
            val errorResponse: ErrorResponseData? = try {
                e.response.body<ErrorResponseData?>()
            } catch (ex: Exception) {
                null
            }
            val status = e.response.status.value
            val message = errorResponse?.message ?: ""
            // Null entries are dropped before each error is turned into a string, so the list
            // never holds the text "null".
            val errors = errorResponse?.errors
                ?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.toString() }
                ?.toList()
            Failure(
                ServerError(ErrorResponse(message, status, errors ?: emptyList()))
            )
        } catch (e: ServerResponseException) {
            // Unlike the 4xx branch, this read is not guarded, so an unparseable 5xx body throws
            // out of this handler instead of becoming a Failure.
            val errorResponse: ErrorResponseData = e.response.body()
            val status = e.response.status.value
            Failure(
                ServerError(ErrorResponse(status, errorResponse.message ?: ""))
            )
        } catch (e: Exception) {
            Failure(
                NetworkError(e)
            )
        }
    }
}
