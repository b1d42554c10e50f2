/*
 * Holds a function that copies the trace id, code, description and user message of a
 * ResponseWithCode into a new PaylibDomainException, which it returns without throwing.
 */
package flow

import entity.PaylibDomainException
import network.ResponseWithCode

object ToDomainExceptionMapper {
    val toDomainExceptionFunction: (ResponseWithCode) -> PaylibDomainException = {
        with(it) {
            PaylibDomainException(
                traceId = traceId,
                code = code,
                description = description,
                message = userMessage
            )
        }
    }
}
