package app.errors

/** The payment could not go on for a reason the flow does not know (no pay link, an unexpected answer). */
class UnknownError : Exception("Unknown error")
