/*
 * Fetches one page of news through the Ktor client and checks the HTTP status by hand after
 * execute. Each status range is turned into a specific exception, and getOrElse sorts those
 * exceptions into a Failure carrying a server or network error, so every outcome becomes a Result.
 * That Result goes to the ResultCollector receiver's collect. The page collect returns is mapped
 * to NewsItem values with parsed instants and prefixed image paths.
 */
package store.news

import app.data.ErrorResponse
import app.data.NewsResponse
import app.result.collector.ResultCollector
import app.mapping3.ResultMapper.Companion.PAIR_MAPPER
import app.models.Image
import app.models.NetworkError
import app.models.NewsItem
import app.models.PageRequest
import app.models.Server
import app.models.ServerError
import app.result.Failure
import app.result.Result
import app.result.Success
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import java.time.ZonedDateTime

/**
 * Loader for a page of news.
 *
 * `GET <baseUrl>/news?page=<n>&size=<m>` → [NewsResponse].
 *
 * @param config HTTP client and endpoint constants.
 * @param paging Page number and page size.
 */
internal class NewsLoader(
    private val config: ApiContext,
    private val paging: PageRequest,
) {
    /**
     * Fetch and map one page of news cards.
     *
     * A 401 is treated as a client error only when the request was aimed at
     * `login` or `register`; any other 401 body is read as a news page.
     *
     * @return Mapped news items with absolute image URLs.
     */
    internal suspend fun ResultCollector.load(): List<NewsItem> {
        // runCatching catches every Throwable, including the exceptions thrown just below;
        // getOrElse rethrows those that are not an Exception.
        val result: Result<NewsResponse> = runCatching {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url(config.constants.baseUrl() + "/news")
                    // The page number and size come from paging and are sent as query parameters
                    // on the news URL.
                    parameter("page", paging.number)
                    parameter("size", paging.size)
                    method = HttpMethod.Get
                },
                config.client,
            ).execute()
            // This when has no else branch, so codes below 300 (for example 200) or from 600 up
            // fall through and are decoded as a news page.
            when (response.status.value) {
                in 300..399 -> throw RedirectResponseException(response, "no text provided")
                // This branch must come before 400..499, because when takes the first match and
                // would otherwise treat every 401 as a client error.
                401 -> {
                    // Only a 401 from login/register is a client error.
                    val aimedAtCredentialForm = response.request.url.pathSegments
                        .last()
                        .let { it == "login" || it == "register" }
                    // The check uses only the final path segment; for the URL built above that
                    // segment is "news", so a 401 here decodes the body as a page. If decoding
                    // throws, the exception reaches the generic Exception branch and becomes a
                    // NetworkError.
                    if (!aimedAtCredentialForm) return@runCatching Success(response.body<NewsResponse>())
                    throw ClientRequestException(response, "no text provided")
                }
                in 400..499 -> throw ClientRequestException(response, "no text provided")
                in 500..599 -> throw ServerResponseException(response, "no text provided")
            }
            Success(response.body<NewsResponse>())
        }.getOrElse {
            // The three response exceptions are Exceptions too, so their branches must come before
            // the generic Exception branch to be reached.
            when (it) {
                is RedirectResponseException -> {
                    // A redirect keeps only the status code, with no message or field errors.
                    Failure(Server(ServerError(code = it.response.status.value)))
                }
                is ClientRequestException -> {
                    // An unreadable error body is treated as absent.
                    val errorResponse = try {
                        it.response.body<ErrorResponse?>()
                    } catch (exception: Exception) {
                        null
                    }
                    // A missing userMessage becomes "", null field errors are dropped, each
                    // remaining one goes through PAIR_MAPPER, and a missing list becomes empty.
                    Failure(
                        Server(
                            ServerError(
                                code = it.response.status.value,
                                userMessage = errorResponse?.userMessage ?: "",
                                fieldErrors = errorResponse
                                    ?.fieldErrors
                                    ?.asSequence()
                                    ?.filterNotNull()
                                    ?.map(PAIR_MAPPER)
                                    ?.toList()
                                    ?: emptyList(),
                            ),
                        ),
                    )
                }
                is ServerResponseException -> Failure(
                    Server(
                        ServerError(
                            code = it.response.status.value,
                            userMessage = try {
                                // Server errors read a non-null ErrorResponse and take only its
                                // userMessage; a failed decode or a null message both end as "".
                                it.response.body<ErrorResponse>().userMessage
                            } catch (exception: Exception) {
                                null
                            } ?: "",
                        ),
                    ),
                )
                is Exception -> Failure(NetworkError(it))
                else -> throw it
            }
        }

        // The mapping below works on the NewsResponse that collect returns for this result.
        return collect(result)
            .let { response ->
                val imageBaseUrl = config.constants.imageBaseUrl()
                response.data.map {
                    // publishedAt needs a zoned ISO date-time, and a parse error thrown here is
                    // outside runCatching so it propagates. Image paths are plain string
                    // concatenation with no separator added. appId is null when no application is
                    // attached.
                    NewsItem(
                        id = it.id,
                        type = it.type,
                        publishedAt = ZonedDateTime.parse(it.publishedAt).toInstant(),
                        title = it.title,
                        text = it.text,
                        images = it.images.map { newsImage ->
                            Image(
                                id = newsImage.id,
                                path = imageBaseUrl + newsImage.path,
                                order = newsImage.order,
                            )
                        },
                        gradientColor = it.gradientColor,
                        transitionColor = it.transitionColor,
                        appId = it.application?.packageName,
                    )
                }
            }
    }
}
