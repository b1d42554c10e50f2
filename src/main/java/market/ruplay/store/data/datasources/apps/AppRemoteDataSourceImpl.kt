package market.ruplay.store.data.datasources.apps

import androidx.annotation.Keep

import arrow.core.Either

import config.Constants

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.io.IOException

import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

import models.ErrorInfo
import models.HttpError
import models.NetworkError
import models.SortType
import models.UpdateRequest

import responses.AppListResponse
import responses.ErrorResponse

import settings.Settings

import tokens.TokenDataSource

class AppRemoteDataSourceImpl(
    val client: HttpClient,
    val constants: Constants,
    val settings: Settings,
    val tokenDataSource: TokenDataSource,
    val json: Json
) {
    /**
     * Endpoints are built on this, such as baseUrl plus "/findApps".
     */
    val baseUrl = constants.baseUrl + "/app"

    @Keep
    suspend fun findApps(clientId: String, sortType: SortType) = coroutineScope {
        val response = client.post("$baseUrl/findApps") {
            contentType(ContentType.Application.Json)
            parameter("clientId", clientId)
            setBody(sortType)
        }
        // Unlike getUpdates, this call wraps no error in Either, so failures propagate.
        response.body<AppListResponse>().apps.map { constants.toApp(it) }
    }

    suspend fun getUpdates(apps: List<UpdateRequest>) = try {
        val response = client.post("$baseUrl/getUpdates") {
            contentType(ContentType.Application.Json)
            setBody(apps)
        }
        val status = response.status.value
        when {
            status in 300..399 -> {
                throw RedirectResponseException(response, "no text provided")
            }

            // This branch must stay ahead of the 400..499 range, or every 401 would be thrown as a
            // client error.
            status == 401 -> {
                // Only a 401 from the login or register endpoint counts as a client error
                val path = response.request.url.pathSegments.lastOrNull()
                if (path == "login" || path == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
                // A 401 from any other path is read as a normal app list.
                Either.Right(response.body<AppListResponse>())
            }

            status in 400..499 -> {
                throw ClientRequestException(response, "no text provided")
            }

            status in 500..599 -> {
                throw ServerResponseException(response, "no text provided")
            }

            else -> {
                Either.Right(response.body<AppListResponse>())
            }
        }
    } catch (e: RedirectResponseException) {
        // A redirect yields just its status code, since no error body is read.
        Either.Left(HttpError(ErrorInfo(e.response.status.value)))
    } catch (e: ClientRequestException) {
        // A null message becomes an empty string, and null entries in errors are dropped before
        // each is turned into text.
        val errorResponse = e.response.body<ErrorResponse>()
        val details = errorResponse.errors?.asSequence()?.filterNotNull()?.map { it.toString() }?.toList()
        Either.Left(HttpError(ErrorInfo(e.response.status.value, errorResponse.message ?: "", details ?: emptyList())))
    } catch (e: ServerResponseException) {
        val errorResponse = e.response.body<ErrorResponse>()
        // Server errors keep only the status and message, with no details.
        Either.Left(HttpError(ErrorInfo(e.response.status.value, errorResponse.message ?: "")))
    } catch (e: IOException) {
        // Only IOException becomes a NetworkError; any other exception reaches the caller.
        Either.Left(NetworkError(e))
    }.map { response -> response.apps.map { constants.toApp(it) } }
}
