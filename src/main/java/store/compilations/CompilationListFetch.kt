/*
 * Loads the list of compilations and maps each one to a domain Compilation using the media URL.
 * fetch runs as an extension on the result collector scope. It checks the HTTP status itself and
 * throws Ktor's redirect, client or server exceptions, then catches each of them as a Failure
 * carrying the status code and any error body. The Result is handed to collect, and the data of
 * the value it returns is mapped.
 */
package store.compilations

import app.data.CompilationListResponse
import app.data.ErrorResponse
import app.mapping3.ResultMapper.Companion.PAIR_MAPPER
import app.models.Compilation
import app.models.NetworkError
import app.models.Server as ServerFailure
import app.models.ServerError
import app.result.Failure
import app.result.Success
import app.result.collector.ResultCollector as BindScope
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.request
import mapping.toCompilation

class CompilationListFetch(
	private val api: CompilationApi
) {
	suspend fun BindScope.fetch(): List<Compilation> {
		val res = try {
			val response = api.client.get(api.compilationsUrl + "/v1/getCompilations")
			val status = response.status.value
			// Redirects are thrown so that the first catch reports them as a server failure
			// holding just the status code.
			if (status in 300..399) {
				throw RedirectResponseException(response, "no text provided")
			}
			// Only a 401 whose last path segment is login or register is thrown; any other 401
			// skips the else-if chain and its body is decoded as a compilation list.
			if (status == 401) {
				// A 401 from the login or register endpoint is a plain client error
				val lastSegment = response.request.url.pathSegments.lastOrNull()
				if (lastSegment == "login" || lastSegment == "register") {
					throw ClientRequestException(response, "no text provided")
				}
			} else if (status in 400..499) {
				throw ClientRequestException(response, "no text provided")
			} else if (status in 500..599) {
				throw ServerResponseException(response, "no text provided")
			}
			// Reached for statuses outside the thrown ranges, such as 200; if decoding fails, the
			// generic catch reports it as a network error.
			Success(response.body<CompilationListResponse>())
		} catch (e: RedirectResponseException) {
			Failure(ServerFailure(ServerError(code = e.response.status.value)))
		} catch (e: ClientRequestException) {
			// The error body is optional; an unreadable one is treated as missing
			val error = try {
				e.response.body<ErrorResponse?>()
			} catch (ex: Exception) {
				null
			}
			val code = e.response.status.value
			// Null field-error entries are dropped and each remaining one is converted by
			// PAIR_MAPPER; with no body or no field errors the list ends up empty.
			val details = error?.fieldErrors
				?.asSequence()
				?.filterNotNull()
				?.map(PAIR_MAPPER)
				?.toList()
			Failure(
				ServerFailure(
					ServerError(
						code = code,
						userMessage = error?.userMessage ?: "",
						fieldErrors = details ?: emptyList()
					)
				)
			)
		} catch (e: ServerResponseException) {
			// As on the 4xx path, an unreadable or empty error body is treated as missing.
			val error = try {
				e.response.body<ErrorResponse?>()
			} catch (ex: Exception) {
				null
			}
			// Unlike the 4xx path, field errors are not carried over for 5xx responses.
			Failure(
				ServerFailure(
					ServerError(
						code = e.response.status.value,
						userMessage = error?.userMessage ?: ""
					)
				)
			)
		} catch (e: Exception) {
			// Any other exception, such as a connection failure, becomes a NetworkError wrapping
			// it.
			Failure(NetworkError(e))
		}
		// Each item in the data list of the collected response is mapped together with the media
		// URL from constants.
		val compilationList = collect(res)

		return compilationList.data.map { compilationResDTO ->
			toCompilation(
				compilationResDTO,
				api.constants.mediaUrl()
			)
		}
	}
}
