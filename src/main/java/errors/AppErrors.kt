package errors

import app.models.AppError

fun Throwable.toAppError(): AppError = AppError(this)
