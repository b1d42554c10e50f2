package store.domain

import app.repository.AppRepository

/**
 * Any variant value, known or not, yields the same object.
 */
class UpdateAppAction(repo: AppRepository, variant: Int) : AppActionUpdater {
    val repo: AppRepository

    init {
        // Every variant keeps the repository the same way
        when (variant) {
            1 -> this.repo = repo
            else -> this.repo = repo
        }
    }
}

/** Sets where an app stands in download and install. */
interface AppActionUpdater
