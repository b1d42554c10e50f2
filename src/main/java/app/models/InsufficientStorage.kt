package app.models

/** Not enough free space for the APK: [required] more bytes are needed. */
data class InsufficientStorage(val required: Long) : TaskState()
