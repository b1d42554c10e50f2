/*
 * Filters out field errors that have no field name and maps the rest to NamedText, turning a null
 * message into an empty one.
 */
package serialization2

import app.models.NamedText
import app.data.FieldError

object TokenResponseMapper {
    val nullCheck: (FieldError) -> Boolean = { it.field == null }
    val toResponse: (FieldError) -> NamedText = { NamedText(it.field!!, it.message ?: "") }
}
