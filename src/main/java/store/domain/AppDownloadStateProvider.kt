package store.domain

import app.repository.AppRepository2

/** Hands the app repository to the steps that sync or fetch an app's download state. */
class AppDownloadStateProvider(val repository: AppRepository2, variant: Int)
