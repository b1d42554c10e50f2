/*
 * Holds a field name and a message as one immutable value with data-class equality.
 */
package app.models

data class FieldError(val field: String, val message: String)
