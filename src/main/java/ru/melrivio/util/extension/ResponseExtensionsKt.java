package ru.melrivio.util.extension;

import Tf.N_2;

import collections.a_2;
import collections.m_2;

import ru.melrivio.data.NoContentException;
import ru.melrivio.data.ResponseException;

import tf.D_2;
import tf.F_2;
import tf.n_2;

public final class ResponseExtensionsKt {

    /**
     * Turns a Retrofit response, or a failure already wrapped in a result, into a result that
     * holds the body or the exception.
     */
    public static final <T> Object getBodyResult(Object $this$getBodyResult) {
        // an already failed result is passed through unchanged
        if ($this$getBodyResult instanceof m_2) {
            return $this$getBodyResult;
        }
        int code;
        n_2 headers;
        Object result;
        // Every exception, casts included, ends up wrapped in the result rather than thrown to the
        // caller.
        try {
            N_2 response = (N_2) $this$getBodyResult;
            D_2 rawResponse = response.a;
            code = rawResponse.e;
            headers = rawResponse.g;
            StringBuilder logMessage;
            // A 2xx response with no body is still a failure.
            if (rawResponse.b()) {
                Object body = response.b;
                if (body == null) {
                    logMessage = new StringBuilder();
                    logMessage.append("Code: ");
                    logMessage.append(code);
                    logMessage.append(", Reason: ");
                    logMessage.append(headers.b("X-Reason"));
                    // 204 gets its own exception so callers can tell "no content" apart from other
                    // empty replies.
                    throw code == 204 ? new NoContentException(logMessage.toString())
                            : new ResponseException(code, logMessage.toString());
                }
                result = body;
            } else {
                logMessage = new StringBuilder();
                logMessage.append("Code: ");
                logMessage.append(code);
                logMessage.append(", Body: ");
                // The error body may be null; the message then holds "null".
                F_2 errorBody = response.c;
                String errorBodyString;
                if (errorBody != null) {
                    // Reading the error body as text uses it up, so it cannot be read again later.
                    errorBodyString = errorBody.e();
                } else {
                    errorBodyString = null;
                }
                logMessage.append(errorBodyString);
                logMessage.append(", Reason: ");
                logMessage.append(headers.b("X-Reason"));
                String logMessage2 = logMessage.toString();
                throw new ResponseException(code, logMessage2);
            }
        } catch (Throwable e) {
            result = a_2.b(e);
        }

        return result;
    }

}
