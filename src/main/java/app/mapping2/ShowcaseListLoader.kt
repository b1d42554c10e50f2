/*
 * Fetches the showcase list over HTTP and turns it into home screen items. The access token is
 * read once from settings, and its payload decides whether the auth header is sent. The response
 * status is turned into exceptions, which the catch blocks map to a server or network failure. The
 * result goes through the ResultScope, and each returned entry is mapped by its type to a model.
 */
package app.mapping2

import app.data.AppsSuperShowcase
import app.data.ApplicationSection
import app.data.BannerScreenshotShowcase
import app.data.BannerShowcase
import app.data.CompilationsShowcase
import app.data.ErrorResponse
import app.data.ShowcaseListResponse
import app.data.TokenPayload
import app.models.AppsShowcase
import app.models.AppsSuperShowcase as AppsSuperShowcaseModel
import app.models.BannerScreenshotShowcase as BannerScreenshotShowcaseModel
import app.models.BannerShowcase as BannerShowcaseModel
import app.models.CompilationsShowcase as CompilationsShowcaseModel
import app.models.LoadItem
import app.models.NetworkError
import app.models.Server as ServerError
import app.models.ServerError as ErrorInfo
import app.result.Failure as Failure2
import app.result.Success
import app.settings.AppSettings
import app.ui4.JsonHelper
import binding.ResultScope
import market.ruplay.store.data.datasources.apps.toApp
import mapping.toCompilation
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.request
import kotlinx.coroutines.flow.first

/**
 * Loads the showcase list as the home screen's sections; apps super showcases nest their children
 * under their parents, one level of nesting only.
 */
internal class ShowcaseListLoader(
    private val source: ShowcaseDataSource,
) {
    /**
     * Runs in a fixed order: token, payload, request, status check, bind, then mapping; a payload
     * that fails to decode throws out of this call, because decoding happens before the try.
     */
    suspend operator fun invoke(scope: ResultScope): List<LoadItem> {
        // The client's Auth plugin renews the token, so the one read here is current.
        val settings = source.settings as AppSettings
        // Suspends until the settings flow emits, then uses only that first value.
        val bearerTokens = settings.bearerTokens.flow.first()
        val accessToken = bearerTokens.token
        // A blank token skips decoding and uses a default payload, so whether the header is sent
        // then depends only on that default's user status.
        val payload = if (!accessToken.isBlank()) {
            val encodedPart = JsonHelper.decodeTokenPayload(accessToken)
            source.json.decodeFromString(TokenPayload.serializer(), encodedPart)
        } else {
            TokenPayload()
        }
        // With the endpoint root, this gives the base URL followed by "/v1/showcase/getShowcases".
        val url = "${source.baseUrl}/getShowcases"
        val client = source.client

        val result = try {
            val response = client.get(url) {
                if (payload.user.status != "NEW" && !payload.user.status.isBlank()) {
                    header("rumarket-api", "Bearer $accessToken")
                }
            }
            val status = response.status.value
            // Redirect statuses are thrown here by hand, so the redirect catch below only ever
            // sees a 3xx code.
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            // A 401 is an error only for login and register requests; otherwise the body is read
            if (status == 401) {
                // An empty path gives null here, so that 401 also falls through to reading the
                // body.
                val lastSegment = response.request.url.pathSegments.lastOrNull()
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
            } else {
                if (status in 400..499) {
                    throw ClientRequestException(response, "no text provided")
                }
                if (status in 500..599) {
                    throw ServerResponseException(response, "no text provided")
                }
            }
            // A body that fails to decode on a success status is caught by the final catch and
            // reported as a network error.
            Success(response.body<ShowcaseListResponse>())
        } catch (e: RedirectResponseException) {
            // Only the status code is kept; the redirect body is not read.
            Failure2(ServerError(ErrorInfo(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // A body that is missing or cannot be parsed yields null, so the failure still carries
            // the status code.
            val errorResponse = try {
                e.response.body<ErrorResponse?>()
            } catch (ignored: Exception) {
                null
            }
            val code = e.response.status.value
            val message = errorResponse?.userMessage ?: ""
            // Null field errors are dropped and the rest are turned into strings; when the list is
            // absent, the empty list in the next line is used.
            val errors = errorResponse?.fieldErrors?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.toString() }
                ?.toList()
            Failure2(ServerError(ErrorInfo(code, message, errors ?: emptyList())))
        } catch (e: ServerResponseException) {
            // As in the 4xx branch, an unparsable 5xx body gives an empty message.
            val errorResponse = try {
                e.response.body<ErrorResponse>()
            } catch (ignored: Exception) {
                null
            }
            val code = e.response.status.value
            // Unlike the 4xx branch, no field errors are passed on.
            Failure2(ServerError(ErrorInfo(code, errorResponse?.userMessage ?: "")))
        } catch (e: Exception) {
            // Any other failure, such as a connection error, is wrapped as a network error.
            Failure2(NetworkError(e))
        }
        // The mapping below uses only the response value that bind returns from the result.
        val response: ShowcaseListResponse = scope.bind(result)
        val contentBaseUrl = source.constants.contentBaseUrl()
        val data = response
            .data
            .showcases
        // Despite its name, this list holds only the apps super showcases that have a parent. For
        // example, with entries P (no parent) and C (parentId = P's id), C shows up only inside
        // P's subShowcases. A C whose parent is missing, or is itself a child, appears nowhere.
        val rootShowcases = data
            .filterIsInstance<AppsSuperShowcase>()
            .filter { it.parentId != null }
        val constants = source.constants
        // Entries keep the server's order; an apps super showcase with a parent appears only
        // nested under it, and entries of other types are dropped.
        val showcases = data.mapNotNull { dto ->
            when (dto) {
                is ApplicationSection -> AppsShowcase(dto.id.orEmpty(), dto.title.orEmpty(), dto.apps.orEmpty().map { constants.toApp(it) })
                is CompilationsShowcase -> CompilationsShowcaseModel(dto.id.orEmpty(), dto.title.orEmpty(), dto.compilations.orEmpty().map { toCompilation(it, constants.mediaUrl()) })
                // A banner shows its first app; a banner without apps is dropped.
                is BannerShowcase -> dto.apps.firstOrNull()?.let {
                    // The image URL is plain concatenation: a frontImage of "a.png" gives
                    // contentBaseUrl + "a.png", and a null parameter leaves just contentBaseUrl.
                    BannerShowcaseModel(dto.id.orEmpty(), dto.title.orEmpty(), constants.toApp(it),
                        contentBaseUrl + dto.parameter?.frontImage.orEmpty(), dto.parameter?.background.orEmpty(), null)
                }
                is BannerScreenshotShowcase -> dto.apps?.firstOrNull()?.let {
                    // Here the app list may be null; null and empty both drop the entry.
                    BannerScreenshotShowcaseModel(dto.id.orEmpty(), dto.title.orEmpty(), constants.toApp(it), null)
                }
                is AppsSuperShowcase -> if (dto.parentId != null) null else
                AppsSuperShowcaseModel(
                    id = dto.id.orEmpty(),
                    name = dto.title.orEmpty(),
                    apps = dto.apps?.map { constants.toApp(it) }.orEmpty(),
                    buttonColor = dto.buttonColor,
                    image = dto.image,
                    parentId = dto.parentId,
                    icon = dto.icon,
                    iconFullShape = dto.iconFullShape,
                    description = dto.description,
                    subShowcases = rootShowcases
                        .filter { it.parentId == dto.id }
                        .map { child ->
                            AppsSuperShowcaseModel(
                                id = child.id.orEmpty(),
                                name = child.title.orEmpty(),
                                apps = child.apps?.map { c -> constants.toApp(c) }.orEmpty(),
                                buttonColor = child.buttonColor,
                                image = child.image,
                                parentId = child.parentId,
                                icon = child.icon,
                                iconFullShape = child.iconFullShape,
                                description = child.description,
                                subShowcases = emptyList(),
                            )
                        },
                )
                else -> null
            }
        }
        // The list can be empty when every entry is dropped or has an unhandled type.
        return showcases
    }
}
