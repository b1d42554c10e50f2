/*
 * Maps a FieldError to one of two results. Kinds 0 and 2 give a Boolean telling whether field is
 * null. Every other kind gives a NamedText of field and message.
 */
package app.mapping3

import app.data.FieldError
import app.models.NamedText

class ResultMapper(val kind: Int) : Function1<FieldError, Any> {
    override fun invoke(error: FieldError): Any = when (kind) {
        0 -> error.field == null
        // The !! throws NullPointerException when field is null. A null message becomes an empty
        // string.
        1 -> NamedText(error.field!!, error.message ?: "")
        2 -> error.field == null
        else -> NamedText(error.field!!, error.message ?: "")
    }

    companion object {
        val NULL_CHECK = ResultMapper(0)
        val PAIR_MAPPER = ResultMapper(1)
        val NULL_CHECK_ALT = ResultMapper(2)
        val PAIR_MAPPER_ALT = ResultMapper(3)
    }
}
