package store.domain

import app.repository.AppRepository

/** Built by the graph over the app repository; DownloadController takes it along. */
class Mapper(val repository: AppRepository, variant: Int)
