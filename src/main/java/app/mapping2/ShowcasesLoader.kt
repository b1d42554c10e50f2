/*
 * Fetches the showcase list from the server, turns each HTTP outcome into a success or failure
 * value, and splits the decoded showcases into summary, ordered-action and publication lists.
 * ShowcasesLoader takes everything it needs from its owner: the session serializer, settings, JSON
 * codec, HTTP client, base URL and locale provider. load runs inside a ResultScope. It passes the
 * session read to handle before the tokens are read, and passes the request outcome to handle
 * before any showcase is mapped.
 */
package app.mapping2

import app.actions.ActionMapper
import app.data.ErrorResponse
import app.data.ShowcaseListResponse
import app.flow2.awaitFirst
import app.http.request
import app.mapping3.ResultMapper
import app.models.BearerTokens
import app.models.HttpError
import app.models.NetworkError
import app.models.ServerError
import app.data.TokenPayload
import app.plugins.config.HttpClient
import app.results.Failure2
import app.results.Success
import app.scope.ResultScope
import app.sendreview.SendReviewSelector
import app.settings.AppSettings
import app.ui4.JsonHelper
import io.ktor.http.HttpMethod
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import request.ClientException
import request.HttpResponse
import request.RedirectResponseException
import request.RequestBuilder
import request.RequestExecutor
import request.ServerResponseException
import request.ShowcasesResult
import request.TypeInfo

internal class ShowcasesLoader(private val owner: ShowcaseDataSource) {

    suspend fun ResultScope.load(): ShowcasesResult {
        handle(owner.sessionSerializer.readSession())

        // The settings are cast to AppSettings, and the first emitted bearer tokens value is
        // awaited, so this suspends until the token flow emits.
        val tokens: BearerTokens = (owner.settings as AppSettings).bearerTokens.data.awaitFirst()
        val keyToken: String = tokens.token
        // A blank token skips decoding and uses a default TokenPayload, so no JSON parse is
        // attempted on empty input.
        val keyTokenPayload: TokenPayload = if (keyToken.isNotBlank()) {
            owner.json.decode(TokenPayload.serializer(), JsonHelper.unwrap(keyToken))
        } else {
            TokenPayload()
        }

        val showcaseUrl: String = "${owner.baseUrl}/getShowcases"
        val client: HttpClient = owner.client
        val deferred: Any? = try {
            val requestBuilder = RequestBuilder()
            requestBuilder.setUrl(showcaseUrl)
            // The token is only sent once the user has left the "NEW" state
            if (!(keyTokenPayload.user.status == "NEW" || keyTokenPayload.user.status.isBlank())) {
                // The token goes in a header named "rumarket-api" with a "Bearer " prefix.
                requestBuilder.append("rumarket-api", "Bearer ".plus(keyToken))
            }
            requestBuilder.method(HttpMethod.Get)
            val response: HttpResponse = RequestExecutor(requestBuilder, client).execute()
            val statusCode = response.status.value
            // Status classes are checked in a fixed order: 3xx, then 401, then the rest of 4xx,
            // then 5xx. Anything else decodes as a showcase list. For example, 302 throws a
            // redirect exception, 404 throws ClientException, and 503 throws
            // ServerResponseException.
            when (kotlin.ranges.IntRange(300, 399).contains(statusCode)) {
                true -> throw RedirectResponseException(response, "no text provided")
                false -> if (statusCode == 401) {
                    // A 401 becomes ClientException only when the request path ends in "login" or
                    // "register"; otherwise the body is decoded as showcases. An empty segment
                    // list makes last() throw, which falls to the generic catch.
                    val path = response.request.url.pathSegments.last()
                    when (path) {
                        "login", "register" -> throw ClientException(response, "no text provided")
                        else -> Success(decodeShowcases(response))
                    }
                } else when (kotlin.ranges.IntRange(400, 499).contains(statusCode)) {
                    true -> throw ClientException(response, "no text provided")
                    false -> when (kotlin.ranges.IntRange(500, 599).contains(statusCode)) {
                        true -> throw ServerResponseException(response, "no text provided")
                        false -> Success(decodeShowcases(response))
                    }
                }
            }
        } catch (e: RedirectResponseException) {
            // A redirect failure keeps only the status code, and no body is read.
            Failure2(
                HttpError(
                    ServerError(
                        code = e.response.status.value
                    )
                )
            )
        } catch (e: ClientException) {
            // The error body is optional; a body that cannot be read is treated as absent
            val error: ErrorResponse? = try {
                // The nullable variant lets an empty or null body come back as null instead of an
                // ErrorResponse.
                decodeNullableError(e.response)
            } catch (suppressed: Exception) {
                null
            }
            Failure2(
                HttpError(
                    ServerError(
                        code = e.response.status.value,
                        message = error?.userMessage.orEmpty(),
                        fieldErrors = error?.fieldErrors?.asSequence()?.filterNot(ResultMapper.NULL_CHECK)
                            ?.map(ResultMapper.PAIR_MAPPER)?.toList() ?: emptyList()
                    )
                )
            )
        } catch (e: ServerResponseException) {
            // As in the 4xx branch, a 5xx body that cannot be read is treated as absent, since
            // sibling catch clauses do not cover each other.
            val error: ErrorResponse? = try {
                decodeError(e.response)
            } catch (suppressed: Exception) {
                null
            }
            Failure2(
                HttpError(
                    ServerError(
                        code = e.response.status.value,
                        message = error?.userMessage.orEmpty()
                    )
                )
            )
        } catch (e: Exception) {
            // Every other exception ends up here, including transport errors and a failure to
            // decode a successful body in decodeShowcases, and it is reported as a NetworkError.
            Failure2(NetworkError(e))
        }

        // The value handle returns is cast directly, so anything other than a ShowcaseListResponse
        // throws ClassCastException.
        val showcaseResponse: ShowcaseListResponse = handle(deferred) as ShowcaseListResponse

        // Each of the four groups walks the same list with its own predicate and a
        // ShowcaseItemMapper index from 0 to 3. Items the mapper turns into null are dropped.
        val summaryShowcases = showcaseResponse.payload.showcases
            .asSequence()
            .filter(ShowcasePredicates.IS_SUMMARY)
            .map(ShowcaseItemMapper(owner, 0))
            .filterNotNull()
            .toList()

        val payload = showcaseResponse.payload

        val localCompanies = payload.showcases
            .asSequence()
            .filter(ShowcasePredicates.IS_LOCAL_COMPANY)
            .map(ShowcaseItemMapper(owner, 1))
            .filterNotNull()
            .toList()

        val showcases = payload.showcases

        val categories = showcases
            .asSequence()
            .filter(ShowcasePredicates.IS_CATEGORY)
            .map(ShowcaseItemMapper(owner, 2))
            .filterNotNull()
            .toList()

        val banners = showcases
            .asSequence()
            .filter(ShowcasePredicates.IS_BANNER)
            .map(ShowcaseItemMapper(owner, 3))
            .filterNotNull()
            .toList()

        // The concatenation fixes the order: summaries first, then local companies, categories and
        // banners.
        val showcaseSummaries = summaryShowcases + localCompanies + categories + banners

        val locale: String = owner.localeProvider.currentLocale()

        // The full unfiltered list is sorted by ShowcaseOrder before ActionMapper runs with the
        // current locale. Entries that map to null are dropped.
        val activeShowcases = showcases
            .asSequence()
            .sortedWith(ShowcaseOrder())
            .mapNotNull(ActionMapper(locale, 16))
            .toList()

        // Publications are drawn from the already sorted and mapped list, so they keep the
        // ShowcaseOrder order.
        val publicationsData = activeShowcases
            .asSequence()
            .filter(ShowcasePredicates.IS_PUBLICATION)
            .map(SendReviewSelector(15))
            .filterNotNull()
            .toList()

        return ShowcasesResult(
            showcaseData = activeShowcases,
            showcases = showcaseSummaries,
            publications = publicationsData
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun decodeShowcases(response: HttpResponse): ShowcaseListResponse {
        // Building TypeInfo from typeOf gives the deserializer the full Kotlin type along with its
        // Java type. javaType is why the opt-in is required.
        val kType = typeOf<ShowcaseListResponse>()
        return response.call.deserialize(
            TypeInfo(ShowcaseListResponse::class, kType.javaType, kType)
        ) as ShowcaseListResponse
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun decodeError(response: HttpResponse): ErrorResponse {
        val kType = typeOf<ErrorResponse>()
        return response.call.deserialize(
            TypeInfo(ErrorResponse::class, kType.javaType, kType)
        ) as ErrorResponse
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun decodeNullableError(response: HttpResponse): ErrorResponse? {
        // Using the nullable KType lets the deserializer return null, which the cast to
        // ErrorResponse? accepts.
        val kType = typeOf<ErrorResponse?>()
        return response.call.deserialize(
            TypeInfo(ErrorResponse::class, kType.javaType, kType)
        ) as ErrorResponse?
    }
}
