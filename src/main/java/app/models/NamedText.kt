package app.models

/** A rejected field of a request and the server's message about it. */
data class NamedText(val field: String, val message: String)
