package app.models

/** This app may not install packages (the user has not allowed it as a source). */
object InstallNotAllowed : TaskState()
