package exceptions

import app.models.TaskState

/** Carries a failed call's error through a throw; errors.toAppError gives the error back. */
class AppErrorException(val error: TaskState) : Exception()
