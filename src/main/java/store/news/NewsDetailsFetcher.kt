/*
 * Loads one news item by id over HTTP and turns it into a NewsItem. fetch maps the response status
 * to a Ktor response exception. Each caught exception becomes a Failure carrying a server or
 * network error, and a readable body becomes a Success. The result passes through the caller's
 * collector, and the value it returns is mapped to the domain model. In that model, image paths
 * are prefixed with the media base URL from the shared ApiContext.
 */
package store.news

import app.data.ErrorResponse
import app.data.NewsDetailsResponse
import app.mapping3.ResultMapper
import app.models.Image
import app.models.NetworkError
import app.models.NewsItem
import app.models.Server
import app.models.ServerError
import app.result.Failure
import app.result.Success
import app.result.collector.ResultCollector
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.request
import java.time.ZonedDateTime

class NewsDetailsFetcher(
    private val context: ApiContext,
    private val newsId: String
) {

    suspend fun fetch(collector: ResultCollector): NewsItem {
        // Plain concatenation: base "B" and id "42" give "B/news/42", so a base ending in a slash
        // would yield a double slash.
        val path = context.constants.apiBaseUrl() + "/news/" + newsId
        val client = context.client
        val result = try {
            val response = client.get { url(path) }
            // The when has no else, so 1xx, 2xx and the non-throwing 401 case fall through to
            // parsing; 401 must stay above 400..499 because the first matching branch wins.
            when (response.status.value) {
                in 300..399 -> throw RedirectResponseException(response, "no text provided")
                // A 401 outside login/register is not an error here; the body is parsed as usual.
                401 -> {
                    val lastSegment = response.request.url.pathSegments.last()
                    if (lastSegment == "login" || lastSegment == "register") {
                        throw ClientRequestException(response, "no text provided")
                    }
                }
                in 400..499 -> throw ClientRequestException(response, "no text provided")
                in 500..599 -> throw ServerResponseException(response, "no text provided")
            }

            Success(response.body<NewsDetailsResponse>())
        } catch (e: RedirectResponseException) {
            Failure(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            val errorBody = try {
                // If the error body cannot be read, errorBody is null, which gives an empty
                // message and no field errors.
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            // Null field-error entries are dropped, and each remaining one becomes a pair through
            // ResultMapper.PAIR_MAPPER.
            Failure(
                Server(
                    ServerError(
                        e.response.status.value,
                        errorBody?.userMessage ?: "",
                        errorBody?.fieldErrors?.asSequence()?.filterNotNull()?.map(ResultMapper.PAIR_MAPPER)
                            ?.toList() ?: emptyList()
                    )
                )
            )
        } catch (e: ServerResponseException) {
            // As on the 4xx path, a 5xx body that is missing or malformed yields an empty message.
            val errorBody = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            Failure(
                Server(
                    ServerError(
                        e.response.status.value,
                        errorBody?.userMessage ?: ""
                    )
                )
            )
        } catch (e: Exception) {
            // Placed after the three narrower catches, this catches everything else, including a
            // failure to deserialize the body at the Success step.
            Failure(NetworkError(e))
        }
        // The collector receives the result whether it is a Success or a Failure; only the value
        // it returns is mapped below.
        val response: NewsDetailsResponse = collector.collect(result)
        val mediaBaseUrl = context.constants.mediaBaseUrl()
        val news = response.data
        return with(news) {
            // publishedAt must include a zone or offset for ZonedDateTime.parse; otherwise the
            // parse exception escapes fetch uncaught.
            NewsItem(
                id,
                type,
                ZonedDateTime.parse(publishedAt).toInstant(),
                title,
                text,
                images.map {
                    // Media base "M" and path "/a.jpg" give "M/a.jpg"; id and order pass through
                    // unchanged.
                    Image(it.id, mediaBaseUrl + it.path, it.order)
                },
                gradientColor,
                transitionColor,
                application?.id
            )
        }
    }
}
