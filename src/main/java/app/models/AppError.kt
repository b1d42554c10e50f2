package app.models

/** An error reported to the user, with the throwable it comes from. */
open class AppError(val cause: Throwable? = null)
