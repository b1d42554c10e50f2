package app.models

/** A field's name with its text (a field error of a backend answer). */
data class NamedText(val name: String, val text: String)
