/*
 * Unwraps Retrofit responses for the data layer into a Result. For example, a 200 with a body
 * yields the body and a 204 with none yields NoContentException. A 404 yields ResponseException
 * carrying code 404, the error body text and the X-Reason header.
 */
@file:JvmName("ResponseExtensionsKt")

package ru.melrivio.util.extension

import retrofit2.Response
import ru.melrivio.data.NoContentException
import ru.melrivio.data.ResponseException

/**
 * Turns a Retrofit response, or a failure already wrapped in a result, into a result that
 * holds the body or the exception.
 */
// an already failed result is passed through unchanged; every exception, casts included, ends up
// wrapped in the result rather than thrown to the caller.
fun <T> Result<Response<T>>.getBodyResult(): Result<T> = mapCatching { response ->
    val code = response.code()
    // Every failure message quotes the X-Reason header, which shows as null when the server did
    // not send it.
    val headers = response.headers()
    // A 2xx response with no body is still a failure.
    if (response.isSuccessful) {
        // 204 gets its own exception so callers can tell "no content" apart from other empty replies.
        response.body() ?: throw if (code == 204) NoContentException("Code: $code, Reason: ${headers["X-Reason"]}")
        else ResponseException(code, "Code: $code, Reason: ${headers["X-Reason"]}")
    } else {
        // The error body may be null; the message then holds "null". Reading it as text uses it up.
        throw ResponseException(code, "Code: $code, Body: ${response.errorBody()?.string()}, Reason: ${headers["X-Reason"]}")
    }
}
