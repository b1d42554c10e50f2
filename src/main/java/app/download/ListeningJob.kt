/*
 * Ties one package's download id to the coroutine Job listening for it.
 */
package app.download

import kotlinx.coroutines.Job

data class ListeningJob(
    val packageName: String,
    val downloadId: Long,
    val job: Job
)
